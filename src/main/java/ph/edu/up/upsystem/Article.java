/*
 * Holds one feed item as six plain strings; each getter returns what its setter last stored, or
 * null if it was never set.
 */
package ph.edu.up.upsystem;

/**
 * One news or alumni news item read from a feed.
 */
public class Article {

	private String title;
	private String link;
	private String description;
	/**
	 * The tests build the tag from the title with every non-alphanumeric character turned into an
	 * underscore, and DBHandler skips an item whose tag is already stored.
	 */
	private String tag;
	private String pubDate;
	private String author;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getPubDate() {
		return pubDate;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}
}

package ph.edu.up.upsystem;

/**
 * One infograph read from the infographs feed; picture is the URI of the saved image file.
 */
public class Infograph {

	private String title;
	private String tag;
	/**
	 * This is the file URI as text, passed on as it is; nothing here checks that the file exists.
	 */
	private String picture;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}

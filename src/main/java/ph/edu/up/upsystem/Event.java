/*
 * Holds one event as seven plain strings filled by setters; this class checks and converts
 * nothing, so dates and venue stay exactly as they were set.
 */
package ph.edu.up.upsystem;

/**
 * One event read from the events feed.
 */
public class Event {

	private String title;
	private String organizer;
	private String dates;
	private String description;
	/**
	 * The tests store "Not available" here and in venue when there is none; EventsView then leaves
	 * the map tap and the link in the shared text out.
	 */
	private String url;
	private String venue;
	private String tag;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getOrganizer() {
		return organizer;
	}

	public void setOrganizer(String organizer) {
		this.organizer = organizer;
	}

	public String getDates() {
		return dates;
	}

	public void setDates(String dates) {
		this.dates = dates;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVenue() {
		return venue;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}

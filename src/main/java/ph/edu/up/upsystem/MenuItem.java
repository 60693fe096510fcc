package ph.edu.up.upsystem;

/**
 * One admission topic: the title listed and the content AdmissionView shows.
 */
public class MenuItem {

	/**
	 * This is not Android's MenuItem; it holds one admission topic as two plain strings.
	 */
	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}

/*
 * Holds one luminary as seven plain strings set one by one; each getter returns what was last set,
 * or null.
 */
package ph.edu.up.upsystem;

/**
 * One luminary read from the luminaries feed; picture is the URI of the saved image file.
 */
public class Luminary {

	private String name;
	/**
	 * The tests derive it from the name with non-alphanumerics as underscores; DBHandler stores
	 * each tag once.
	 */
	private String tag;
	private String college;
	private String program;
	private String shortbio;
	private String education;
	/**
	 * A file URI string, which Luminaries binds directly to an ImageView.
	 */
	private String picture;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getCollege() {
		return college;
	}

	public void setCollege(String college) {
		this.college = college;
	}

	public String getProgram() {
		return program;
	}

	public void setProgram(String program) {
		this.program = program;
	}

	public String getShortbio() {
		return shortbio;
	}

	public void setShortbio(String shortbio) {
		this.shortbio = shortbio;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}

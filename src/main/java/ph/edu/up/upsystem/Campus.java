/*
 * Plain data holder for one campus record: an id plus name, link, about, chancellor, history,
 * email, trunkline and map strings. It is filled either through the nine-argument constructor or
 * through the empty one followed by setters. No field is checked or defaulted, so unset strings
 * stay null.
 */
package ph.edu.up.upsystem;

public class Campus {

	private int id;
	private String name;
	private String link;
	private String about;
	private String chancellor;
	private String history;
	private String email ;
	private String trunkline ;
	private String map ;
	
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTrunkline() {
		return trunkline;
	}

	public void setTrunkline(String trunkline) {
		this.trunkline = trunkline;
	}

	public String getMap() {
		return map;
	}

	public void setMap(String map) {
		this.map = map;
	}

	public Campus() {

	}

	/**
	 * Arguments follow the field order, with email, trunkline and map last after history, so
	 * swapping two adjacent strings still compiles.
	 */
	public Campus(int id, String name, String link, String about, String chancellor, String history, String email, String trunkline, String map) {
		this.id = id;
		this.name = name;
		this.link = link;
		this.about = about;
		this.chancellor = chancellor;
		this.history = history;
		this.email = email ;
		this.trunkline = trunkline ;
		this.map = map ;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getAbout() {
		return about;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public String getChancellor() {
		return chancellor;
	}

	public void setChancellor(String chancellor) {
		this.chancellor = chancellor;
	}

	public String getHistory() {
		return history;
	}

	public void setHistory(String history) {
		this.history = history;
	}

}

/*
 * Holds one office as seven strings and an int id, filled by setters that check nothing; each
 * getter returns what was last set, or null if never set.
 */
package ph.edu.up.upsystem;

/**
 * One office listed by Offices, built from its string arrays.
 */
public class Office {

	private int id;
	private String name;
	private String address;
	private String director;
	private String description;
	/**
	 * Kept as text in whatever form it was given; nothing here formats or validates the number,
	 * email or URL.
	 */
	private String telephone;
	private String email;
	private String url;

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDirector() {
		return director;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

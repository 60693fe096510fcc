/*
 * Checks DBHandler's five insert methods and cleanDB by counting rows per table through raw
 * queries.
 */
package ph.edu.up.upsystem;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DBHandlerTest extends AppTest {

	/**
	 * Order of the five tables, which counts() follows in its list.
	 */
	static final List<String> TABLES = Arrays.asList("articles", "alumninews", "events", "infographs", "luminaries");

	void insertEach(String title) {
		db.insert(article(title));
		db.insertAlum(article(title));
		// Each helper derives the tag from the title, so one title gives the same tag in every
		// table.
		db.insertEvent(EventsTest.event(title, "Not available", "Not available"));
		db.insertInfograph(InfographsTest.infograph(title, "file:///sdcard/UPSystemApp/" + title + ".jpg"));
		db.insertLuminary(LuminariesTest.luminary(title, "file:///sdcard/UPSystemApp/" + title + ".jpg"));
	}

	List<Integer> counts() {
		List<Integer> counts = new ArrayList<Integer>();
		for (String table : TABLES)
			counts.add(rows("SELECT _id FROM " + table).size());
		return counts;
	}

	@Test
	public void aStoredTagIsNotStoredAgain() {
		insertEach("Lantern Parade");
		insertEach("Lantern Parade");
		insertEach("Open Lecture");
		// Each table holds the two distinct tags once; the repeated insert was skipped.
		assertEquals(Arrays.asList(2, 2, 2, 2, 2), counts());
	}

	@Test
	public void theIsNotStoredAsAnEventLuminaryOrInfograph() {
		insertEach("The");
		insertEach("the");
		// news and alumni news keep both
		assertEquals(Arrays.asList(2, 2, 0, 0, 0), counts());
	}

	@Test
	public void cleanDBKeepsTheTenLowestIds() {
		// Twelve rows per table, given ids 1 to 12 on these empty tables.
		for (int i = 1; i <= 12; i++)
			insertEach("Item " + i);
		// cleanDB keeps ids 1 to 10 here, dropping 11 and 12.
		db.cleanDB();
		List<String> ten = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10");
		for (String table : TABLES)
			assertEquals(table, ten, rows("SELECT _id FROM " + table + " ORDER BY _id"));
	}
}

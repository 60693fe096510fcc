/*
 * Checks the offices screens. open builds Offices, verifies both lists against the office_name1
 * and office_name2 string arrays, clicks one row and returns the OfficesView it started. The tests
 * then check the details shown. Telephone and address must start a call and a maps lookup, and
 * share must send the name and link. Fields that are Not available must do nothing when tapped.
 */
package ph.edu.up.upsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OfficesTest extends AppTest {

	/** Taps the office at position in one of the two lists, after checking each list shows its offices. */
	OfficesView open(int list, int position) {
		Offices offices = Robolectric.setupActivity(Offices.class);
		// lists and names are parallel: listview must show office_name1 and listview2 must show
		// office_name2.
		int[] lists = { R.id.listview, R.id.listview2 };
		int[] names = { R.array.office_name1, R.array.office_name2 };
		for (int i = 0; i < 2; i++) {
			ListView shown = (ListView) offices.findViewById(lists[i]);
			String[] expected = app.getResources().getStringArray(names[i]);
			assertEquals(expected.length, shown.getAdapter().getCount());
			for (int row = 0; row < expected.length; row++)
				assertEquals(expected[row], ((TextView) shown.getAdapter().getView(row, null, shown)).getText().toString());
		}
		// The click comes only after both lists have been checked.
		click((ListView) offices.findViewById(list), position);
		return next(OfficesView.class);
	}

	@Test
	public void eachListOpensItsOffice() {
		OfficesView president = open(R.id.listview, 0);
		assertEquals("Office of the President", text(president, R.id.tv_name));
		assertEquals("http://www.up.edu.ph", text(president, R.id.tv_link));
		assertEquals("Angelo A. Jimenez", text(president, R.id.tv_chancellor_content));
		assertEquals("Quezon Hall, UP Diliman, Quezon City", text(president, R.id.tv_address_content));
		assertEquals("+63 2 8981 8500,2501", text(president, R.id.tv_telephone_content));
		assertEquals("Not available", text(president, R.id.tv_email_content));

		// Position 2 of the second list must be the alumni relations office.
		OfficesView alumni = open(R.id.listview2, 2);
		assertEquals("Office of Alumni Relations", text(alumni, R.id.tv_name));
		assertEquals("Keeps the University in touch with its alumni and publishes their news.", text(alumni, R.id.tv_about_content));
	}

	@Test
	public void officesViewCallsMapsAndShares() {
		OfficesView president = open(R.id.listview, 0);
		president.findViewById(R.id.tv_telephone_content).performClick();
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The telephone text is turned into the tel: URI with spaces dropped and each digit after
		// the comma set apart by commas. For example, "+63 2 8981 8500,2501" becomes
		// "+63289818500,2,5,0,1".
		assertEquals("tel:+63289818500,2,5,0,1", call.getDataString());

		president.findViewById(R.id.tv_address_content).performClick();
		// The address is URL-encoded into the saddr parameter, with spaces as %20 and commas as
		// %2C.
		assertEquals("http://maps.google.com/maps?saddr=Quezon%20Hall%2C%20UP%20Diliman%2C%20Quezon%20City", shadowOf(app).getNextStartedActivity().getDataString());

		president.findViewById(R.id.share).performClick();
		// The share text is the name and the link joined by one space.
		assertEquals("Office of the President http://www.up.edu.ph", chosen().getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void officesViewLeavesOutWhatIsNotAvailable() {
		// The test expects the first office of the second list to have telephone and address set
		// to Not available.
		OfficesView admissions = open(R.id.listview2, 0);
		for (int id : new int[] { R.id.tv_telephone_content, R.id.tv_address_content }) {
			View notAvailable = admissions.findViewById(id);
			// performClick returns false when no click listener runs, so these fields must have
			// none.
			assertFalse(notAvailable.performClick());
		}
		// Neither tap queued any intent.
		assertNull(shadowOf(app).getNextStartedActivity());
		admissions.findViewById(R.id.share).performClick();
		// With no link, share sends the name alone.
		assertEquals("Office of Admissions", chosen().getStringExtra(Intent.EXTRA_TEXT));
	}
}

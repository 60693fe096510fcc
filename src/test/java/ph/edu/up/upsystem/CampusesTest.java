/*
 * Drives the Campuses pager: open finds the page for a drawable, checks its name and decoded
 * picture, taps it and builds the CampusView it starts. The tests check that view's texts, its
 * call, map and share intents, that fields marked "Not available" get no action, and
 * ViewPagerAdapter's sample size rule.
 */
package ph.edu.up.upsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CampusesTest extends AppTest {

	/** Shows the campus with that drawable in the pager and taps its picture. */
	CampusView open(int drawable) {
		ViewPager pager = (ViewPager) Robolectric.setupActivity(Campuses.class).findViewById(R.id.pager);
		assertEquals(8, pager.getAdapter().getCount());
		// This order must match the pager's pages and the image_campus_name array, since the index
		// found here picks the expected name.
		int[] img = { R.drawable.baguio, R.drawable.cebu, R.drawable.diliman, R.drawable.lb, R.drawable.manila,
				R.drawable.mindanao, R.drawable.openu, R.drawable.visayas };
		int position = 0;
		// Runs past the end with an ArrayIndexOutOfBoundsException when the drawable is not
		// listed.
		while (img[position] != drawable)
			position++;
		pager.setCurrentItem(position);
		// Idling the main looper lets the pager lay out the pages around the new current item.
		shadowOf(Looper.getMainLooper()).idle();
		// The pager keeps neighbouring pages as children too, so the one to tap is found by its
		// picture's tag.
		for (int i = 0; i < pager.getChildCount(); i++) {
			ImageView picture = (ImageView) pager.getChildAt(i).findViewById(R.id.campusImage);
			// The tag holds the drawable's resource id as an Integer, which equals the boxed int.
			if (picture.getTag().equals(drawable)) {
				String name = app.getResources().getStringArray(R.array.image_campus_name)[position];
				assertEquals(name, ((TextView) pager.getChildAt(i).findViewById(R.id.campusName)).getText().toString());
				assertEquals(400, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
				picture.performClick();
			}
		}
		return next(CampusView.class);
	}

	@Test
	public void campusPictureOpensThatCampus() {
		CampusView manila = open(R.drawable.manila);
		assertEquals("UP Manila", text(manila, R.id.tv_name));
		assertEquals("http://www.upm.edu.ph", text(manila, R.id.tv_link));
		assertEquals("The oldest unit of the University, home of the health sciences and of the Philippine General Hospital.",
				text(manila, R.id.campus_about_content));
		assertEquals("Not available", text(manila, R.id.campus_chancellor_content));
		assertEquals("+63 2 8554 8400", text(manila, R.id.campus_contact_content));
		assertEquals("Not available", text(manila, R.id.campus_email_content));
		assertEquals("Padre Faura Street, Ermita, Manila 1000", text(manila, R.id.campus_address_content));
	}

	@Test
	public void campusViewCallsMapsAndShares() {
		CampusView diliman = open(R.drawable.diliman);
		diliman.findViewById(R.id.campus_contact_content).performClick();
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+63289818500,2,5,5,8", call.getDataString());

		diliman.findViewById(R.id.campus_address_content).performClick();
		Intent map = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		// Spaces and the comma in the address are percent-encoded as %20 and %2C.
		assertEquals("http://maps.google.com/maps?saddr=Diliman%2C%20Quezon%20City%201101", map.getDataString());

		diliman.findViewById(R.id.share).performClick();
		assertEquals("UP Diliman http://www.upd.edu.ph", chosen().getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void campusViewLeavesOutWhatIsNotAvailable() {
		CampusView cebu = open(R.drawable.cebu);
		View trunkline = cebu.findViewById(R.id.campus_contact_content);
		// performClick returns false when the view has no click listener, so an unavailable
		// contact gets none.
		assertFalse(trunkline.performClick());
		assertNull(shadowOf(app).getNextStartedActivity());
		cebu.findViewById(R.id.share).performClick();
		// With no link, the shared text is the name alone.
		assertEquals("UP Cebu", chosen().getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sampleSizeKeepsBothHalvesAboveTheBounds() {
		BitmapFactory.Options small = new BitmapFactory.Options();
		small.outWidth = 200;
		small.outHeight = 150;
		// The halves are 100x75, already not above 200x200, so the size stays 1.
		assertEquals(1, ViewPagerAdapter.calculateInSampleSize(small, 200, 200));
		BitmapFactory.Options large = new BitmapFactory.Options();
		// The halves, 1600x850, stay above 200x200 after division by 1, 2 and 4, so the size
		// doubles each time; divided by 8 they are 200x106 and the doubling stops.
		large.outWidth = 3200;
		large.outHeight = 1700;
		// 3200x1700 over 8 is 400x212, still above 200x200; over 16 it would not be
		assertEquals(8, ViewPagerAdapter.calculateInSampleSize(large, 200, 200));
	}
}

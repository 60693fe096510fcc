/*
 * Smoke checks over many screens: EUP must show its title, body and link strings, and every listed
 * screen's back button must finish that screen.
 */
package ph.edu.up.upsystem;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends AppTest {

	@Test
	public void eupShowsItsText() {
		View eup = Robolectric.setupActivity(EUP.class).findViewById(R.id.euplayout);
		for (int text : new int[] { R.string.eup_title, R.string.eup, R.string.eup_link }) {
			ArrayList<View> shown = new ArrayList<View>();
			// FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case.
			// Each of the three strings must therefore appear somewhere under euplayout.
			eup.findViewsWithText(shown, app.getString(text), View.FIND_VIEWS_WITH_TEXT);
			assertFalse(shown.isEmpty());
		}
	}

	@Test
	public void eachBackButtonFinishesItsScreen() {
		Class<?>[] screens = { News.class, NewsView.class, Alumni.class, AlumniView.class, Luminaries.class,
				LuminaryView.class, Campuses.class, CampusView.class, Offices.class, OfficesView.class, EUP.class,
				Infographs.class, Events.class, EventsView.class, Admission.class, AdmissionView.class };
		// One intent carries every key these screens may look up, each set to "Not available", so
		// that detail screens such as NewsView have their extras when started.
		Intent extras = new Intent();
		for (String key : new String[] { "name", "title", "content", "description", "link", "author", "url", "dates",
				"venue", "organizer", "director", "address", "telephone", "email", "trunkline", "about", "chancellor",
				"program", "college", "bio", "picture", "education" })
			extras.putExtra(key, "Not available");
		for (Class<?> screen : screens) {
			// Each screen is created, started and resumed with the same intent.
			Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), extras).setup().get();
			activity.findViewById(R.id.back_button).performClick();
			// The simple name labels the assertion, so a failure names the screen.
			assertTrue(screen.getSimpleName(), activity.isFinishing());
		}
	}
}

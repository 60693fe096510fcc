/*
 * Checks the home screen: each of its nine tiles, clicked in turn, must start its own screen. The
 * news counter must show how many news articles are stored, both when the screen is created and
 * after an update run from a background thread.
 */
package ph.edu.up.upsystem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

	@Test
	public void eachTileOpensItsScreen() {
		HomeActivity2 home = Robolectric.setupActivity(HomeActivity2.class);
		// tiles and screens are parallel arrays, so the tile at index i must start the screen at
		// index i; both must keep the same order and length.
		int[] tiles = { R.id.newslayout, R.id.alumnilayout, R.id.luminarieslayout, R.id.campuseslayout,
				R.id.officeslayout, R.id.euplayout, R.id.infographslayout, R.id.calendarlayout, R.id.admissionlayout };
		Class<?>[] screens = { News.class, Alumni.class, Luminaries.class, Campuses.class, Offices.class,
				EUP.class, Infographs.class, Events.class, Admission.class };
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			// getNextStartedActivity takes the oldest started intent off the queue, so each
			// click's intent is checked once, in click order.
			assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void counterShowsStoredNewsAndFollowsUpdates() throws Exception {
		db.insert(article("First"));
		db.insert(article("Second"));
		// An alumni article is stored too, and the expected "2" shows that the counter must leave
		// it out.
		db.insertAlum(article("Alumni only"));
		final HomeActivity2 home = Robolectric.setupActivity(HomeActivity2.class);
		assertEquals("2", text(home, R.id.newscounter));

		db.insert(article("Third"));
		// The update runs on its own thread, which is joined. The main looper is then idled so
		// that work posted to the main thread runs before the counter is read.
		Thread background = new Thread(new Runnable() {
			public void run() {
				home.updateActivityFromBgThread();
			}
		});
		background.start();
		background.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3", text(home, R.id.newscounter));
	}
}

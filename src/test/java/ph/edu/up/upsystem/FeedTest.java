/*
 * Runs the app's feed loads against a local HTTP server built on the files in stubs/feeds, which
 * the JVM reaches through its proxy setting, then reads the tables and saved pictures.
 * SplashScreen runs the load on a first launch and opens HomeActivity2;
 * UpdaterApplication.onCreate runs it again and tells the registered UpdatableActivity when done.
 * Helpers wait on both, edit one feed file to test a changed feed, or serve failing picture
 * downloads, and loadTwice checks that both loads store the same rows.
 */
package ph.edu.up.upsystem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.FeedServer;

/**
 * SplashScreen's and UpdaterApplication's loads of the five feeds from the stand-in. The app's own
 * start load runs before each test, with no stand-in to answer it.
 */
public class FeedTest extends AppTest {

	/**
	 * Holds the edited copies of the feed files and is deleted after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Runs the main looper until the app starts an activity, while the load goes on in the background. */
	Intent awaitStartedActivity() throws InterruptedException {
		// 600 rounds of 50 ms bound the wait at about 30 seconds.
		for (int i = 0; i < 600; i++) {
			// Runs the tasks the background load posted to the main thread, such as starting the
			// next screen.
			shadowOf(Looper.getMainLooper()).idle();
			// peek leaves the intent queued, so next() can still take and check it.
			Intent started = shadowOf(app).peekNextStartedActivity();
			if (started != null)
				return started;
			Thread.sleep(50);
		}
		throw new AssertionError("no screen was opened");
	}

	/** Runs the app's start load again and waits for it to end. */
	void startLoad() throws InterruptedException {
		CountDownLatch loaded = new CountDownLatch(1);
		// UpdatableActivity has one method, so the latch's countDown can serve as the screen told
		// when the load ends.
		app.setUpdatable(loaded::countDown);
		// Calling onCreate again starts a new load on the already running application.
		app.onCreate();
		// Fails the test if the load does not report its end within 30 seconds.
		assertTrue(loaded.await(30, TimeUnit.SECONDS));
	}

	/**
	 * Stores the feeds by the first launch's load, then empties the tables and stores them again by
	 * the start's load; both must give the rows of the query, which are returned.
	 */
	List<String> loadTwice(String sql) throws Exception {
		Robolectric.setupActivity(SplashScreen.class);
		// Waits for SplashScreen to open the next screen, which marks the first load as done.
		awaitStartedActivity();
		List<String> first = rows(sql);
		// Emptying the five tables lets the second load insert again; with rows left, already
		// stored tags would be skipped.
		for (String table : DBHandlerTest.TABLES)
			db.getWritableDatabase().delete(table, null, null);
		startLoad();
		assertEquals(first, rows(sql));
		return first;
	}

	/** Starts the feed stand-in on a copy of stubs/feeds in which one file's text is replaced. */
	void startFeeds(String feed, String text, String replacement) throws IOException {
		File copy = folder.newFolder();
		for (File file : new File("stubs/feeds").listFiles())
			Files.copy(file.toPath(), new File(copy, file.getName()).toPath());
		File changed = new File(copy, feed);
		String xml = new String(Files.readAllBytes(changed.toPath()), StandardCharsets.UTF_8);
		// Fails at once if the text to replace is not in the file, so a test cannot pass on an
		// unchanged feed.
		assertTrue(xml.contains(text));
		// String.replace changes every occurrence, not just the first.
		Files.write(changed.toPath(), xml.replace(text, replacement).getBytes(StandardCharsets.UTF_8));
		startFeeds(new FeedServer(copy));
	}

	@Test
	public void firstLaunchStoresTheFeedsAndOpensHome() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// The stored dates are compared with fixed text, so the default time zone is set for the
		// load and restored in finally.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Manila"));
		try {
			// nine stored alumni news: with the feed's two, cleanDB keeps ten
			for (int i = 1; i <= 9; i++)
				db.insertAlum(article("Old alumni news " + i));
			startFeeds();
			SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
			// SplashScreen shows this progress message while the first load runs.
			assertEquals("Loading...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
			awaitStartedActivity();
			next(HomeActivity2.class);
			// The splash finishes itself once it has opened the home.
			assertTrue(splash.isFinishing());

			// the start load reads the same feeds again
			startLoad();
		} finally {
			TimeZone.setDefault(zone);
		}

		// The feed's three news items, stored in feed order; the second load adds none because
		// their tags are stored.
		assertEquals(Arrays.asList("UP opens its new library annex in Diliman", "UPCAT results to be released online",
				"UP Visayas marine station welcomes researchers"), rows("SELECT title FROM articles ORDER BY _id"));
		// Joining the columns with '|' checks three fields of the first row in one query.
		assertEquals(Arrays.asList("Mon, 7 Dec 2026 09:30 AM|Office of the Vice President for Public Affairs|http://www1.up.edu.ph/index.php/up-opens-library-annex/"),
				rows("SELECT pubdate || '|' || author || '|' || link FROM articles WHERE _id = 1"));
		// The description keeps the feed's HTML markup.
		assertTrue(rows("SELECT description FROM articles WHERE _id = 1").get(0).contains("<b>library annex</b>"));
		assertEquals(10, rows("SELECT title FROM alumninews").size());
		// The old items hold ids 1 to 9, so the feed's first item gets id 10 and is among the ten
		// kept.
		assertTrue(rows("SELECT title FROM alumninews").contains("Alumni homecoming set for February"));
		// A missing venue is stored as the text "Not available".
		assertEquals(Arrays.asList("Lantern Parade|UP Diliman Office of the Chancellor|December 18, 2026|Academic Oval, UP Diliman, Quezon City",
				"Open Lecture on Marine Science|UP Visayas College of Fisheries and Ocean Sciences|January 12, 2027|Not available"),
				rows("SELECT title || '|' || organizer || '|' || dates || '|' || venue FROM events ORDER BY _id"));
		assertEquals(Arrays.asList("UP in numbers", "How to apply for the UPCAT"), rows("SELECT name FROM infographs ORDER BY _id"));
		assertEquals(Arrays.asList("Maria Santos|College of Science|BS Biology", "Jose Reyes|College of Engineering|BS Civil Engineering"),
				rows("SELECT name || '|' || college || '|' || program FROM luminaries ORDER BY _id"));

		File picture = new File(Environment.getExternalStorageDirectory(), "UPSystemApp/Luminary_1.jpg");
		// The saved picture holds the downloaded bytes unchanged, though its name ends in .jpg and
		// the served file's in .png.
		assertArrayEquals(Files.readAllBytes(new File("stubs/feeds/upsma.upitdc.edu.ph_pictures_luminary-1.png").toPath()),
				Files.readAllBytes(picture.toPath()));
		// The picture column holds the saved file's URI as a string.
		assertEquals(Uri.fromFile(picture).toString(), rows("SELECT picture FROM luminaries WHERE name = 'Maria Santos'").get(0));
		File infograph = new File(Environment.getExternalStorageDirectory(), "UPSystemApp/UP_in_numbers.jpg");
		// The infograph file is named from its title, spaces made underscores.
		assertEquals(Uri.fromFile(infograph).toString(), rows("SELECT image FROM infographs WHERE name = 'UP in numbers'").get(0));
		assertTrue(infograph.isFile());

		// The first launch's load clears the firstTime flag, so later launches skip it.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("firstTime", true));
	}

	@Test
	public void firstLaunchWithoutNetworkAsksToTryAgain() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// No active network makes the splash ask at once; the saved network is put back later for
		// "Try Again".
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Robolectric.setupActivity(SplashScreen.class);
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Update check failed. Please check your internet connection.", shadowOf(failed).getMessage());

		// still no network: the same question again
		failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		// A new dialog instance, not the old one shown again.
		assertTrue(again != failed && again.isShowing());
		// Nothing was opened while the network is still missing.
		assertNull(shadowOf(app).getNextStartedActivity());

		// "Cancel Update" opens the home
		again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		next(HomeActivity2.class);

		// with a network, "Try Again" loads the feeds
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		// Server and network are set up before tapping, so the retried load can reach the feeds.
		startFeeds();
		shadowOf(connectivity).setActiveNetworkInfo(network);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		awaitStartedActivity();
		next(HomeActivity2.class);
		assertTrue(splash.isFinishing());
		// The three news items of the feed were stored.
		assertEquals(3, rows("SELECT title FROM articles").size());
	}

	@Test
	public void laterLaunchOpensHomeAfterTheSplashWithoutLoading() {
		// With firstTime false the splash loads nothing and only waits before opening the home.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstTime", false).commit();
		long launched = SystemClock.uptimeMillis();
		Robolectric.setupActivity(SplashScreen.class);
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// Runs the main looper to 1999 ms after launch; the home must not be open yet.
		main.idleFor(Duration.ofMillis(launched + 1999 - SystemClock.uptimeMillis()));
		assertNull(shadowOf(app).peekNextStartedActivity());
		// Two more seconds must be enough for the delayed start.
		main.idleFor(Duration.ofSeconds(2));
		next(HomeActivity2.class);
		// No dialog was shown, since there was no load.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void startLoadStoresTheFeedsAndUpdatesTheHomeInFront() throws Exception {
		// Built through onResume, so it has registered itself as the app's updatable screen.
		HomeActivity2 home = Robolectric.setupActivity(HomeActivity2.class);
		assertEquals("0", text(home, R.id.newscounter));
		startFeeds();
		// Starts a load while the home is in front; its end posts a recount to the main thread.
		app.onCreate();
		// Idles the main looper until the posted recount changes the counter, giving up after
		// about 30 seconds.
		for (int i = 0; i < 600 && text(home, R.id.newscounter).equals("0"); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("3", text(home, R.id.newscounter));
		assertEquals(Arrays.asList("Alumni homecoming set for February", "Alumni fund new scholarships"),
				rows("SELECT title FROM alumninews ORDER BY _id"));
		assertEquals(2, rows("SELECT title FROM events").size());
		assertEquals(2, rows("SELECT name FROM infographs").size());
		assertEquals(Arrays.asList("Maria Santos", "Jose Reyes"), rows("SELECT name FROM luminaries ORDER BY _id"));
		// each item is an object of its own
		assertEquals("Maria Santos", app.luminaries.get(0).getName());
		// The second picture is saved under its own item's name.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "UPSystemApp/Luminary_2.jpg").isFile());
	}

	@Test
	public void datesAreReadOnADeviceInAnotherLanguageAndKeptAsGivenInAnotherForm() throws Exception {
		Locale locale = Locale.getDefault();
		// The feed dates use English names, so a German default locale checks that reading them
		// does not depend on it.
		Locale.setDefault(Locale.GERMANY);
		try {
			// the first date leaves out its day's name
			startFeeds("www1.up.edu.ph_index.php_category_in-the-news_feed", "Mon, 7 Dec", "7 Dec");
			List<String> dates = loadTwice("SELECT pubdate FROM articles ORDER BY _id");
			// The date without a day name is stored in the form asserted here, not as the feed
			// gave it.
			assertEquals("7 Dec 2026 09:30:00 +0800", dates.get(0));
			// The second date, still in the usual form, carries no such offset.
			assertFalse(dates.get(1).contains("+0800"));
			assertEquals(3, dates.size());
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void aPictureWithoutALinkIsNamedForItsOwnItem() throws Exception {
		// Emptying the first luminary's picture link leaves that item with nothing to download.
		startFeeds("upsma.upitdc.edu.ph__feed_upluminaries", "http://upsma.upitdc.edu.ph/pictures/luminary-1.png", "");
		File pictures = new File(Environment.getExternalStorageDirectory(), "UPSystemApp");
		// Both rows still hold URIs named for their own items, Luminary_1 and Luminary_2.
		assertEquals(Arrays.asList(Uri.fromFile(new File(pictures, "Luminary_1.jpg")).toString(), Uri.fromFile(new File(pictures, "Luminary_2.jpg")).toString()),
				loadTwice("SELECT picture FROM luminaries ORDER BY _id"));
	}

	@Test
	public void aFeedCutShortIsSkippedAndTheOthersStored() throws Exception {
		// Dropping the closing channel tag leaves the events feed as unfinished XML.
		startFeeds("upsma.upitdc.edu.ph__feed_upeventlist", "</channel>", "");
		// No events are stored, while the other feeds still are.
		assertEquals(Arrays.asList(), loadTwice("SELECT title FROM events"));
		assertEquals(3, rows("SELECT title FROM articles").size());
		assertEquals(2, rows("SELECT name FROM luminaries").size());
	}

	@Test
	public void aPictureThatFailsToDownloadIsNotKept() throws Exception {
		startFeeds(new FeedServer(new File("stubs/feeds")) {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				// Answers the first luminary picture with a body cut short of its declared length.
				if (path.endsWith("luminary-1.png")) {
					// the connection drops after 100 of 1000 bytes
					exchange.sendResponseHeaders(200, 1000);
					exchange.getResponseBody().write(new byte[100]);
					exchange.getResponseBody().flush();
					exchange.close();
				} else if (path.endsWith("luminary-2.png")) {
					// The second picture gets a 500 status with no body, -1 meaning none.
					exchange.sendResponseHeaders(500, -1);
					exchange.close();
				} else
					super.handle(exchange);
			}
		});
		// Both luminaries are still stored when their pictures fail.
		assertEquals(2, loadTwice("SELECT name FROM luminaries").size());
		File pictures = new File(Environment.getExternalStorageDirectory(), "UPSystemApp");
		// Neither the cut-short file nor the failed one is left on storage.
		assertFalse(new File(pictures, "Luminary_1.jpg").exists());
		assertFalse(new File(pictures, "Luminary_2.jpg").exists());
		// Pictures of other feeds still download.
		assertTrue(new File(pictures, "UP_in_numbers.jpg").isFile());
	}
}

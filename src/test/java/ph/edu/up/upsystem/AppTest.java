package ph.edu.up.upsystem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.FeedServer;

/**
 * The app as the manifest joins it, with the helpers the tests share. DBHandler's shared instance
 * would outlive the test, so it is dropped after each one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	UpdaterApplication app;
	DBHandler db;
	FeedServer feeds;

	@Before
	public void setUpApp() {
		app = (UpdaterApplication) RuntimeEnvironment.getApplication();
		db = DBHandler.getInstance(app);
		// waits for the tables, which the app's own start may be creating
		db.getWritableDatabase();
	}

	@After
	public void tearDownApp() throws Exception {
		if (feeds != null) {
			feeds.stop();
			// Setting the proxy port to 9 stops later requests from aiming at the server this test
			// has stopped.
			System.setProperty("http.proxyPort", "9");
		}
		// This looks the field up by name, so renaming sInstance breaks the teardown of every
		// test.
		Field shared = DBHandler.class.getDeclaredField("sInstance");
		shared.setAccessible(true);
		shared.set(null, null);
	}

	/** Starts the feed stand-in and points the JVM's proxy at it. */
	void startFeeds() throws IOException {
		// This path is relative, so tests must run with the module directory as the working
		// directory.
		startFeeds(new FeedServer(new File("stubs/feeds")));
	}

	void startFeeds(FeedServer server) {
		feeds = server;
		// The port stays set until tearDownApp resets it.
		System.setProperty("http.proxyPort", String.valueOf(feeds.getPort()));
	}

	/** Creates the activity that the app started last, as the system would; it must be of that class. */
	<T extends Activity> T next(Class<T> screen) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		// The started intent names its component as a class name, so the names are compared.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, as a launch would.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The intent inside the chooser that the app started last. */
	Intent chosen() {
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real intent in EXTRA_INTENT, and share tests read EXTRA_TEXT from
		// it.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/** Taps the row at position, as ListView does. */
	static View click(ListView list, int position) {
		// This builds a fresh row view, as the list would, so its texts can be checked.
		View row = list.getAdapter().getView(position, null, list);
		// The item listener gets the same position and id that a tap would give.
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		return row;
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The first column of each row that the query gives. */
	List<String> rows(String sql) {
		List<String> rows = new ArrayList<String>();
		Cursor cursor = db.getReadableDatabase().rawQuery(sql, null);
		// Every value is read as text, so ids come back as "1", "2" and so on.
		while (cursor.moveToNext())
			rows.add(cursor.getString(0));
		cursor.close();
		return rows;
	}

	static Article article(String title) {
		Article article = new Article();
		article.setTitle(title);
		// Every character that is not a letter or digit becomes _, so "UPCAT results out" gives
		// "UPCAT_results_out", and the link ends in that.
		article.setTag(title.replaceAll("[^a-zA-Z0-9]", "_"));
		article.setLink("http://www1.up.edu.ph/" + article.getTag());
		// The description is HTML, and ArticlesTest expects it at the very end of what the web
		// view loads.
		article.setDescription("<p>" + title + "</p>");
		article.setPubDate("Mon, 7 Dec 2026 09:30 AM");
		article.setAuthor("Office of Public Affairs");
		return article;
	}
}

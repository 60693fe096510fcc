/*
 * The start: stands in for the device that runs the app, which can't be had here. Not a test; the
 * README's start command runs it alone. It starts the feed stand-in on stubs/feeds, points the JVM's
 * proxy at it, lets Robolectric create the app from the manifest (UpdaterApplication), launches
 * SplashScreen as on a first launch, opens each screen that the app asks for, and when the load is
 * done prints the screen showing, the home's news counter and what the five tables hold.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ph.edu.up.upsystem.DBHandler;
import ph.edu.up.upsystem.HomeActivity2;
import ph.edu.up.upsystem.R;
import ph.edu.up.upsystem.SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Before the app is created, so that its own start load reaches the stand-in too. */
	@BeforeClass
	public static void startFeeds() throws IOException {
		FeedServer feeds = new FeedServer(new File("stubs/feeds"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(feeds.getPort()));
	}

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity screen = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		for (int i = 0; i < 1200 && !(screen instanceof HomeActivity2); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next != null)
				screen = (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			else
				Thread.sleep(50);
		}
		System.out.println("Screen showing: " + screen.getClass().getSimpleName());
		if (screen instanceof HomeActivity2)
			System.out.println("Home news counter: " + ((TextView) screen.findViewById(R.id.newscounter)).getText());

		DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
		print("News", db.getArticles("news"));
		print("Alumni news", db.getArticles("alumni"));
		print("Events", db.getEvents());
		print("Infographs", db.getInfographs());
		print("Luminaries", db.getLuminaries());
	}

	/** The row count and the second column (title or name) of each row. */
	static void print(String table, Cursor rows) {
		System.out.println(table + ": " + rows.getCount());
		for (rows.moveToFirst(); !rows.isAfterLast(); rows.moveToNext())
			System.out.println("  " + rows.getString(1));
		rows.close();
	}
}

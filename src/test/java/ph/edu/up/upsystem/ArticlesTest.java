/*
 * Fills the news and alumni tables through DBHandler, opens each list, taps a row and checks the
 * detail screen's texts, the HTML handed to its WebView and the text it shares.
 */
package ph.edu.up.upsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The news and alumni news lists and the screens that show one article. */
public class ArticlesTest extends AppTest {

	static String description(Activity view) {
		// Returns the HTML last given to the WebView through loadDataWithBaseURL, read from
		// Robolectric's shadow.
		return shadowOf((WebView) view.findViewById(R.id.webkit)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void newsAreListedAndOpenInNewsView() {
		db.insert(article("Library annex opens"));
		db.insert(article("UPCAT results out"));
		// The alumni item goes to its own table, so the news list must count only the two news
		// items.
		db.insertAlum(article("Alumni homecoming"));
		ListView list = (ListView) Robolectric.setupActivity(News.class).findViewById(R.id.listview);
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 is the second news item inserted.
		View row = click(list, 1);
		assertEquals("UPCAT results out", ((TextView) row.findViewById(R.id.articles)).getText().toString());
		assertEquals("Mon, 7 Dec 2026 09:30 AM", ((TextView) row.findViewById(R.id.date)).getText().toString());

		NewsView view = next(NewsView.class);
		assertEquals("UPCAT results out", text(view, R.id.title));
		assertEquals("Office of Public Affairs", text(view, R.id.author));
		// The description is checked by its end since the view puts its own markup before the
		// item's HTML.
		assertTrue(description(view).endsWith("<body><p>UPCAT results out</p>"));
		view.findViewById(R.id.share).performClick();
		// The shared text is the title, a space, then the link, which article() built from the
		// tag, so spaces became underscores.
		assertEquals("UPCAT results out http://www1.up.edu.ph/UPCAT_results_out", chosen().getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void alumniNewsAreListedAndOpenInAlumniView() {
		db.insert(article("Library annex opens"));
		db.insertAlum(article("Alumni homecoming"));
		ListView list = (ListView) Robolectric.setupActivity(Alumni.class).findViewById(R.id.listview);
		// Only the alumni item is listed, not the news one.
		assertEquals(1, list.getAdapter().getCount());
		View row = click(list, 0);
		assertEquals("Alumni homecoming", ((TextView) row.findViewById(R.id.alumniarticles)).getText().toString());

		AlumniView view = next(AlumniView.class);
		assertEquals("Alumni homecoming", text(view, R.id.title));
		// the author field shows the date
		assertEquals("Mon, 7 Dec 2026 09:30 AM", text(view, R.id.author));
		assertTrue(description(view).endsWith("<body><p>Alumni homecoming</p>"));
		view.findViewById(R.id.share).performClick();
		assertEquals("Alumni homecoming http://www1.up.edu.ph/Alumni_homecoming", chosen().getStringExtra(Intent.EXTRA_TEXT));
	}
}

/*
 * Checks the infographs screen. Stored infographs appear one per pager page, with the picture
 * decoded from a file URI, and share sends the current page's picture. A picture file that is not
 * there falls back to the placeholder drawable. With nothing stored, the pager has no adapter and
 * share is hidden.
 */
package ph.edu.up.upsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfographsTest extends AppTest {

	static Infograph infograph(String title, String picture) {
		Infograph infograph = new Infograph();
		infograph.setTitle(title);
		// Every character other than a letter or digit becomes '_', so "UP in numbers" gives the
		// tag "UP_in_numbers".
		infograph.setTag(title.replaceAll("[^a-zA-Z0-9]", "_"));
		infograph.setPicture(picture);
		return infograph;
	}

	static String picture(String name) {
		return Uri.fromFile(new File("stubs/feeds/upsma.upitdc.edu.ph_pictures_" + name).getAbsoluteFile()).toString();
	}

	@Test
	public void storedInfographsArePagedAndShared() {
		db.insertInfograph(infograph("UP in numbers", picture("up-in-numbers.png")));
		db.insertInfograph(infograph("How to apply", picture("upcat-steps.png")));
		Infographs screen = Robolectric.setupActivity(Infographs.class);
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		// After moving to page 1 and idling the main looper, the test expects two page views to
		// exist in the pager.
		pager.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, pager.getChildCount());
		// each page holds the ten image views; the second page shows image2
		ImageView second = null;
		// The page is picked by the child whose image2 is visible, not by child index.
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i).findViewById(R.id.image2).getVisibility() == View.VISIBLE)
				second = (ImageView) pager.getChildAt(i).findViewById(R.id.image2);
		// A 120-pixel bitmap shows that the file picture was decoded, rather than a resource
		// drawable being shown.
		assertEquals(120, ((BitmapDrawable) second.getDrawable()).getBitmap().getWidth());

		View share = screen.findViewById(R.id.share);
		assertEquals(View.VISIBLE, share.getVisibility());
		share.performClick();
		Intent sent = chosen();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		// The shared stream is the second infograph's picture, so share follows the pager's
		// current position, which is 1 here.
		assertEquals(Uri.parse(picture("upcat-steps.png")), sent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void aMissingPictureShowsThePlaceholder() {
		// The test relies on this path naming no file.
		db.insertInfograph(infograph("Gone", Uri.fromFile(new File("stubs/feeds/gone.jpg").getAbsoluteFile()).toString()));
		ViewPager pager = (ViewPager) Robolectric.setupActivity(Infographs.class).findViewById(R.id.pager);
		ImageView first = (ImageView) pager.findViewById(R.id.image1);
		// getCreatedFromResId tells which resource the drawable was loaded from.
		assertEquals(R.drawable.placeholder, shadowOf(first.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void withNoInfographsShareStaysHidden() {
		Infographs screen = Robolectric.setupActivity(Infographs.class);
		assertEquals(View.GONE, screen.findViewById(R.id.share).getVisibility());
		// With no rows, the screen leaves the pager without an adapter.
		assertTrue(((ViewPager) screen.findViewById(R.id.pager)).getAdapter() == null);
	}
}

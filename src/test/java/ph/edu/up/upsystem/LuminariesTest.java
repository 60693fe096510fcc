/*
 * Checks that two stored luminaries fill the luminaries list. The clicked row must show its name,
 * program, college and a bitmap picture. The click must open LuminaryView carrying every field,
 * with a picture 64 pixels wide.
 */
package ph.edu.up.upsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LuminariesTest extends AppTest {

	static Luminary luminary(String name, String picture) {
		Luminary luminary = new Luminary();
		luminary.setName(name);
		// Unlike the infograph tag, '/' is kept here; "Jose Reyes" gives "Jose_Reyes".
		luminary.setTag(name.replaceAll("[^a-zA-Z0-9/]", "_"));
		luminary.setCollege("College of Science");
		luminary.setProgram("BS Biology");
		luminary.setShortbio("Studies coral reefs.");
		luminary.setEducation("PhD Marine Science");
		luminary.setPicture(picture);
		return luminary;
	}

	@Test
	public void luminariesAreListedAndOpenInLuminaryView() {
		// Both luminaries share one picture file, so the row and the detail view are checked
		// against the same image.
		String picture = Uri.fromFile(new File("stubs/feeds/upsma.upitdc.edu.ph_pictures_luminary-1.png").getAbsoluteFile()).toString();
		db.insertLuminary(luminary("Maria Santos", picture));
		db.insertLuminary(luminary("Jose Reyes", picture));
		ListView list = (ListView) Robolectric.setupActivity(Luminaries.class).findViewById(R.id.listview);
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 is the second luminary inserted, so the test expects the list to keep
		// insertion order.
		View row = click(list, 1);
		assertEquals("Jose Reyes", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("BS Biology", ((TextView) row.findViewById(R.id.program)).getText().toString());
		assertEquals("College of Science", ((TextView) row.findViewById(R.id.college)).getText().toString());
		// The row only checks that a bitmap was loaded; the width is checked on the detail view.
		assertTrue(((ImageView) row.findViewById(R.id.luminary_img)).getDrawable() instanceof BitmapDrawable);

		LuminaryView view = next(LuminaryView.class);
		assertEquals("Jose Reyes", text(view, R.id.lum_name));
		assertEquals("BS Biology", text(view, R.id.lum_program_content));
		assertEquals("College of Science", text(view, R.id.lum_college_content));
		assertEquals("Studies coral reefs.", text(view, R.id.lum_bio_content));
		assertEquals("PhD Marine Science", text(view, R.id.lum_educ_content));
		// The 64-pixel width shows that LuminaryView decoded the picture file, not just received
		// its URI.
		assertEquals(64, ((BitmapDrawable) ((ImageView) view.findViewById(R.id.lum_img)).getDrawable()).getBitmap().getWidth());
	}
}

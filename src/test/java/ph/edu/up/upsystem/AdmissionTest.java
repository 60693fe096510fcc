/*
 * Checks that the admission list has one row per topic string and that tapping each opens
 * AdmissionView with the matching title and content text.
 */
package ph.edu.up.upsystem;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdmissionTest extends AppTest {

	@Test
	public void everyTopicIsListedAndOpensInAdmissionView() {
		String[] topics = app.getResources().getStringArray(R.array.admission_menu);
		String[] texts = app.getResources().getStringArray(R.array.admission_text);
		ListView list = (ListView) Robolectric.setupActivity(Admission.class).findViewById(R.id.listview);
		assertEquals(topics.length, list.getAdapter().getCount());
		for (int i = 0; i < topics.length; i++) {
			// Each row of this list is itself a TextView holding the topic.
			TextView row = (TextView) click(list, i);
			assertEquals(topics[i], row.getText().toString());
			// next fails unless the intent just started targets AdmissionView, then builds that
			// screen from it.
			AdmissionView view = next(AdmissionView.class);
			assertEquals(topics[i], text(view, R.id.title));
			assertEquals(texts[i], text(view, R.id.content));
		}
	}
}

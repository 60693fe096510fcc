/*
 * Stores two events through DBHandler, opens the Events list, taps one and checks EventsView's
 * texts, the map intent from tapping the venue, and the shared text; an event whose venue and url
 * are "Not available" must get no map action and share only its title.
 */
package ph.edu.up.upsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EventsTest extends AppTest {

	static Event event(String title, String venue, String url) {
		Event event = new Event();
		event.setTitle(title);
		// "Lantern Parade" gives the tag Lantern_Parade.
		event.setTag(title.replaceAll("[^a-zA-Z0-9]", "_"));
		event.setOrganizer("UP Diliman Office of the Chancellor");
		event.setDates("December 18, 2026");
		event.setDescription("The yearly parade of lanterns.");
		event.setUrl(url);
		event.setVenue(venue);
		return event;
	}

	/** Lists the two stored events and taps the one at position. */
	EventsView open(int position) {
		db.insertEvent(event("Lantern Parade", "Academic Oval, UP Diliman", "http://www.upd.edu.ph/lantern-parade"));
		// The second event has no venue or link, for the test that checks both are left out.
		db.insertEvent(event("Open Lecture", "Not available", "Not available"));
		ListView list = (ListView) Robolectric.setupActivity(Events.class).findViewById(R.id.listviewevents);
		assertEquals(2, list.getAdapter().getCount());
		// click builds the row with the adapter's getView, so its texts can be read before the
		// detail screen opens.
		View row = click(list, position);
		assertEquals(position == 0 ? "Lantern Parade" : "Open Lecture", ((TextView) row.findViewById(R.id.eventname)).getText().toString());
		assertEquals("December 18, 2026", ((TextView) row.findViewById(R.id.eventdates)).getText().toString());
		return next(EventsView.class);
	}

	@Test
	public void eventsAreListedAndOpenInEventsView() {
		EventsView parade = open(0);
		assertEquals("Lantern Parade", text(parade, R.id.tv_name));
		assertEquals("December 18, 2026", text(parade, R.id.tv_when_content));
		assertEquals("Academic Oval, UP Diliman", text(parade, R.id.tv_where_content));
		assertEquals("UP Diliman Office of the Chancellor", text(parade, R.id.tv_organizer_content));
		assertEquals("The yearly parade of lanterns.", text(parade, R.id.tv_eventdescription_content));
		assertEquals("http://www.upd.edu.ph/lantern-parade", text(parade, R.id.tv_link));

		parade.findViewById(R.id.tv_where_content).performClick();
		Intent map = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		// The venue is percent-encoded into the map query, spaces as %20 and the comma as %2C.
		assertEquals("http://maps.google.com/maps?saddr=Academic%20Oval%2C%20UP%20Diliman", map.getDataString());
		parade.findViewById(R.id.share).performClick();
		// The shared text is the title, a space and the url.
		assertEquals("Lantern Parade http://www.upd.edu.ph/lantern-parade", chosen().getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void eventsViewLeavesOutWhatIsNotAvailable() {
		EventsView lecture = open(1);
		// false means the venue view has no click listener.
		assertFalse(lecture.findViewById(R.id.tv_where_content).performClick());
		// No map intent was queued.
		assertNull(shadowOf(app).getNextStartedActivity());
		lecture.findViewById(R.id.share).performClick();
		assertEquals("Open Lecture", chosen().getStringExtra(Intent.EXTRA_TEXT));
	}
}

/*
 * Lists the cached events in a ListView through EventsCustomAdapter and opens EventsView with the
 * tapped event's fields as intent extras. The cursor from getEvents goes to the adapter when it
 * has rows and is closed at once otherwise, and the adapter's cursor is closed in onDestroy. The
 * back image and the back key both finish the screen.
 */
package ph.edu.up.upsystem;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

public class Events extends Activity {
	EventsCustomAdapter adapter;
	DBHandler helper;
	ImageView backbutton;
	LinearLayout layout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) throws SQLException {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_events);
		// A separate helper rather than DBHandler.getInstance; both open the same upsystem.db
		// file.
		helper = new DBHandler(this);
		layout = (LinearLayout) findViewById(R.id.eventslayout);
		
		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Cursor data = helper.getEvents();
		if (data!=null&&data.getCount()>0) {
			// FLAG_AUTO_REQUERY asks the adapter to requery its cursor whenever a change
			// notification arrives.
			adapter = new EventsCustomAdapter(this, data, EventsCustomAdapter.FLAG_AUTO_REQUERY);		
			ListView listview = (ListView) findViewById(R.id.listviewevents);
	        listview.setAdapter(adapter);
	        listview
			.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> listView, View view,
						int position, long id) {
					
					// The adapter's item is its cursor moved to the tapped position, so each value
					// comes from that row; the literal names match the DBHandler column constants.
					Cursor cursor = (Cursor) listView.getItemAtPosition(position);
		        	String eventName = cursor.getString(cursor.getColumnIndexOrThrow("title"));
		        	String eventUrl = cursor.getString(cursor.getColumnIndexOrThrow("url"));
		        	String eventDates = cursor.getString(cursor.getColumnIndexOrThrow("dates"));
		        	String eventVenue = cursor.getString(cursor.getColumnIndexOrThrow("venue"));
		        	String eventOrganizer = cursor.getString(cursor.getColumnIndexOrThrow("organizer"));
		        	String eventDescription = cursor.getString(cursor.getColumnIndexOrThrow("shortdescription"));
		        	Intent intent = new Intent(Events.this, EventsView.class);
					intent.putExtra("name", eventName);
					intent.putExtra("url", eventUrl);
					intent.putExtra("dates", eventDates);
					intent.putExtra("venue", eventVenue);
					intent.putExtra("organizer", eventOrganizer);
					intent.putExtra("description", eventDescription);
					startActivity(intent);
				}});			
		}		
		else if (data != null)
			data.close();
		
	}
	
	@Override
	public void onBackPressed() {
	    finish();     
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressWarnings("deprecation")
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The adapter exists only when getEvents returned rows; otherwise the cursor was already
		// closed in onCreate.
		if (adapter != null)
			adapter.getCursor().close();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			layout.setBackgroundDrawable(null);
        } else {
        	layout.setBackground(null);
        }
	}
}

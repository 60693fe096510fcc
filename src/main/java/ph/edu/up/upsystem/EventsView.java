/*
 * Detail screen for one event: onCreate reads the name, url, dates, venue, organizer and
 * description extras that Events supplies, shows them, and wires three taps. Tapping the venue
 * opens a maps URL built from it, unless the venue reads "Not available" with or without
 * parentheses. The share label sends the name, plus the url when there is one, as plain text, and
 * the back image finishes the screen. onDestroy drops the root layout's background.
 */
package ph.edu.up.upsystem;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class EventsView extends Activity {
	TextView tv_name, tv_when, tv_organizer, tv_where, tv_description,share, link;
	Bundle extras;
	
	String name, description;
	ImageView backbutton;
	LinearLayout layout;
	String when, organizer, where, url;
	
	@Override
	public void onBackPressed(){
    	super.onBackPressed();
	}
	
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			layout.setBackgroundDrawable(null);
        } else {
        	layout.setBackground(null);
        }

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_events_view);
		// The extras must be present, and the venue and url values must be non-null, since both
		// are compared with equalsIgnoreCase below.
		extras = getIntent().getExtras();
		layout = (LinearLayout) findViewById(R.id.layout);
		
		name = extras.getString("name");
		url = extras.getString("url");
		when = extras.getString("dates");
		where = extras.getString("venue");
		organizer = extras.getString("organizer");
		description = extras.getString("description");
		
		
		
		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_name.setText(name);
		
		tv_when = (TextView) findViewById(R.id.tv_when_content);
		tv_when.setText(when);
		
		tv_where = (TextView) findViewById(R.id.tv_where_content);
		tv_where.setText(where);		
		
		// The venue is clickable only when it holds a real value; both spellings of the
		// placeholder text are checked.
		if (!where.equalsIgnoreCase("(Not available)") && !where.equalsIgnoreCase("Not available")) {
			tv_where.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Uri.encode escapes spaces and commas, so a venue such as "Hall A, 2nd Floor"
					// stays one parameter value. If no installed app handles the view intent,
					// startActivity throws and a toast is shown instead.
					try {
						// The venue is encoded into the query.
						Intent intent = new Intent(android.content.Intent.ACTION_VIEW, 
						Uri.parse("http://maps.google.com/maps?saddr="+Uri.encode(where)));
						startActivity(intent);
					} catch (Exception e) {
						Toast.makeText(getBaseContext(), "Incompatible with your device", Toast.LENGTH_LONG).show();
					}
				}
			});	
		}
		tv_organizer = (TextView) findViewById(R.id.tv_organizer_content);
		tv_organizer.setText(organizer);
		
		tv_description = (TextView) findViewById(R.id.tv_eventdescription_content);
		tv_description.setText(description);
		
		link = (TextView) findViewById(R.id.tv_link);
		link.setText(url);
		
		share = (TextView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				// Without a usable url only the name is shared; otherwise the name and url are
				// joined by a single space.
				if (url.equalsIgnoreCase("Not available") || url.equalsIgnoreCase("(Not available)"))
					sendIntent.putExtra(Intent.EXTRA_TEXT, name);
				else
					sendIntent.putExtra(Intent.EXTRA_TEXT, name +" " +url);
				// createChooser shows the app picker every time instead of a remembered default.
				startActivity(Intent.createChooser(sendIntent, "Share"));
			}
		});
	}

}

/*
 * Shows one campus's details from intent extras and turns some of them into actions. onCreate
 * fills the text views and wires the share button. It wires the contact and address fields only
 * when their text is not "Not available", with or without parentheses. onClick serves all three
 * and dispatches on the view id: share sends the name and, when available, the link; contact
 * builds a tel: URI with an optional pause-separated extension and starts a call; address opens a
 * maps URL. Each action catches any exception and shows a toast instead.
 */
package ph.edu.up.upsystem;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class CampusView extends Activity implements View.OnClickListener {

	Bundle bundle;
	String name, link, about, chancellor, address, contact, email;
	TextView  share, tv_contact_content, tv_address_content ;
	TextView tv_name, tv_link, tv_about_content, tv_chancellor_content, tv_email_content ;
	ImageView backbutton;
	LinearLayout layout;
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_campuses_view);

		bundle = getIntent().getExtras();
		// The displayed and shared name always carries the "UP " prefix added here.
		name = "UP " + bundle.getString("name");
		link = bundle.getString("link");
		about = bundle.getString("about");
		chancellor = bundle.getString("chancellor");
		address = bundle.getString("history");
		contact = bundle.getString("trunkline");
		email = bundle.getString("email");
		// The address shown and used for the map comes from the "address" extra.
		address = bundle.getString("address");
		
		layout = (LinearLayout)findViewById(R.id.layout);

		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		tv_name = (TextView ) findViewById(R.id.tv_name);
		tv_name.setText(name);
		
		tv_link = (TextView ) findViewById(R.id.tv_link);
		tv_link.setText(link);
		
		tv_about_content = (TextView ) findViewById(R.id.campus_about_content);
		tv_about_content.setText(about);

		tv_chancellor_content = (TextView ) findViewById(R.id.campus_chancellor_content) ;
		tv_chancellor_content.setText(chancellor);

		tv_contact_content = (TextView ) findViewById(R.id.campus_contact_content);
		tv_contact_content.setText(contact); 
		// The "trunkline" extra must be present, since equalsIgnoreCase is called on it.
		if(!contact.equalsIgnoreCase("(Not available)") && !contact.equalsIgnoreCase("Not available"))
			tv_contact_content.setOnClickListener(this);

		tv_email_content = (TextView ) findViewById(R.id.campus_email_content);
		tv_email_content.setText(email);

		tv_address_content = (TextView ) findViewById(R.id.campus_address_content);
		tv_address_content.setText(address);
		if(!address.equalsIgnoreCase("(Not available)") && !address.equalsIgnoreCase("Not available"))
			tv_address_content.setOnClickListener(this);
		
		share = (TextView) findViewById(R.id.share);
		share.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.share)
		{	
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			 share.setType("text/plain");
			try {
			 // If the link is either placeholder text, the shared text holds only the name.
			 if(!link.equalsIgnoreCase("Not available") && !link.equalsIgnoreCase("(Not available)")) {
				  share.putExtra(Intent.EXTRA_TEXT, name + " " + link);
			 }
			 else {
				  share.putExtra(Intent.EXTRA_TEXT, name);
			 }
			  
			  startActivity(Intent.createChooser(share, "Share"));
			}
			catch(Exception e) {
				Toast.makeText(getBaseContext(), "Share action failed.", Toast.LENGTH_LONG).show();
			}
		}
		else if (v.getId() == R.id.campus_contact_content)
		{
			try
			{
				System.out.println("contact " + contact);
				Intent callintent = new Intent(Intent.ACTION_CALL);
				// Only the first two comma-separated parts are used: the part before the first
				// comma is the main number and the second is the extension, so "(012) 345-6789,
				// local 12" gives number "0123456789" and extension digits "12".
				String [] phone_array = contact.split(",");
				String number = "";
				boolean hasExtension = false;
				if(phone_array.length > 1)
					hasExtension = true;
				
				if(hasExtension)
				{
					
					number = phone_array[0].replaceAll("[^0-9]+", "");
					// Separate each extension digit with a pause
					StringBuilder extension = new StringBuilder();

				    // Each extension digit gets its own comma, which dialers treat as a pause;
				    // for example "123" becomes "1,2,3" and gives "tel:+<number>,1,2,3".
				    for (char c : phone_array[1].replaceAll("[^0-9]+", "").toCharArray()){
				        if (extension.length() > 0)
				        	extension.append(",");
				        extension.append(c);
				    }
				    
				    String completes = extension.toString();
				    
				    callintent.setData(Uri.parse("tel:+"+number+","+completes));
				}
				else
				{
					// Without a comma, every non-digit is dropped, so "012-345" dials
					// "tel:+012345".
					number = contact.replaceAll("[^0-9]+", "");
					callintent.setData(Uri.parse("tel:+"+number));
				}
				// Any exception while building or starting the call is caught below and reported
				// with a toast instead of ending the activity.
				startActivity(callintent);
			}
			catch(Exception e)
			{
				Toast.makeText(getBaseContext(), "Unable to make outgoing call. This action is not compatible with your device.", Toast.LENGTH_LONG).show();
			}
				
		}
		else if (v.getId() == R.id.campus_address_content)
		{
			try {				
				// The address is encoded into the URL, as the map's starting address.
				Intent map = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://maps.google.com/maps?saddr="+Uri.encode(address)));
				startActivity(map);
			}
			catch(Exception e)  {
				Toast.makeText(getBaseContext(), "Unable to load map. This action is not compatible with your device.", Toast.LENGTH_LONG).show();
			}
		}

	}

}

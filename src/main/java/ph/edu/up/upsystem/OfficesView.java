/*
 * Shows one office's details from Intent extras and makes three of them act on a tap. Tapping the
 * telephone dials it, tapping the address opens a Google Maps URL, and share sends the name with
 * the URL. Address and telephone become clickable only when their text is not a "Not available"
 * placeholder, bare or in brackets, compared ignoring case. A single onClick dispatches on the
 * view id.
 */
package ph.edu.up.upsystem;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class OfficesView extends Activity implements OnClickListener  {

	TextView tv_name, tv_about_content, tv_history_content, tv_chancellor_content, tv_link, tv_address_content, tv_email_content, tv_url_content, tv_telephone_content;
	ImageView backbutton;
	LinearLayout layout;
	Bundle b;
	TextView share;
	String name, description, director, address, telephone, email, url;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offices_view);

		b = getIntent().getExtras();
		name = b.getString("name");
		description = b.getString("description");
		director = b.getString("director");
		address = b.getString("address");
		telephone = b.getString("telephone");
		email = b.getString("email");
		url = b.getString("url");

		layout = (LinearLayout) findViewById(R.id.layout);
		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new OnClickListener()	{
			public void onClick(View v)	{
				finish();
			}
		});

		tv_name = (TextView)this.findViewById(R.id.tv_name);

		tv_name.setText(name);

		tv_link = (TextView)this.findViewById(R.id.tv_link);
		tv_link.setText(url);

		tv_about_content = (TextView)this.findViewById(R.id.tv_about_content);
		tv_about_content.setText(description);

		tv_chancellor_content = (TextView)this.findViewById(R.id.tv_chancellor_content);
		tv_chancellor_content.setText(director);
		
		tv_address_content = (TextView)this.findViewById(R.id.tv_address_content);
		tv_address_content.setText(address);
		// address and telephone must be present in the extras, because equalsIgnoreCase on a null
		// string throws NullPointerException.
		if (!address.equalsIgnoreCase("(Not available)") && 
				!address.equalsIgnoreCase("Not available")){
			tv_address_content.setOnClickListener(this);
		}

		tv_email_content = (TextView)this.findViewById(R.id.tv_email_content);
		tv_email_content.setText(email);

		share = (TextView)findViewById(R.id.share);
		share.setOnClickListener(this);

		tv_telephone_content = (TextView)this.findViewById(R.id.tv_telephone_content);
		tv_telephone_content.setText(telephone); 
		if (!telephone.equalsIgnoreCase("(Not available)") && 
				!telephone.equalsIgnoreCase("Not available")){
			tv_telephone_content.setOnClickListener(this);
		}
	}

	// Release the layout background
	public void onDestroy(){
		super.onDestroy();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) { layout.setBackgroundDrawable(null); } 
		else { layout.setBackground(null); }
	}

	public void onClick(View v) {

		if (v.getId() == R.id.tv_telephone_content) {
			try
			{
				//Call output		
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				boolean with_ext = false;
				// A comma separates the main number from the extension: "(02) 123-4567, 89" splits
				// into "(02) 123-4567" and " 89". Anything after a second comma is ignored, since
				// only parts[0] and parts[1] are read.
				String[] parts = telephone.split(",");
				if (parts.length > 1) { with_ext = true; }

				//If number comes with an extension --
				//Select the second part of the number
				//and iterate each digit in the number.
				//Insert ',' in each digit's origin (precede) and
				//Keep on pushing digits onwards
				if (with_ext){
					// Tracing "(02) 123-4567, 89": parts[0] keeps the digits "021234567" and
					// parts[1] yields "89", which becomes "8,9". The URI is therefore
					// "tel:+021234567,8,9", where each comma is a dialer pause.
					String number_to_dial = parts[0].replaceAll("[^0-9]+", "");
					StringBuilder output2 = new StringBuilder();
					for (char c : parts[1].replaceAll("[^0-9]+", "").toCharArray())
					{
						// A comma goes before every digit except the first, so "89" gives "8,9"
						// and an empty extension gives "".
						if (output2.length() > 0) { output2.append(","); }
						output2.append(c);
					}
					String final_digits = output2.toString();
					callIntent.setData(Uri.parse("tel:+" + number_to_dial + "," + final_digits));
				}
				else
				{
					// Without an extension all non-digits are stripped, so "(02) 123-4567" becomes
					// "tel:+021234567"; the "+" is always prepended.
					String number_to_dial = telephone.replaceAll("[^0-9]+", "");
					callIntent.setData(Uri.parse("tel:+" + number_to_dial));
				}

				//Start call intent
				startActivity(callIntent);   
			}
			catch (Exception e)
			{
				// ACTION_CALL needs the CALL_PHONE permission, so a SecurityException ends up here
				// along with a device that has no activity to place calls.
				Toast.makeText(getBaseContext(), "Unable to make outgoing call. This action is not compatible with your device.", Toast.LENGTH_LONG).show();
			}
		}

		else if ((v.getId() == R.id.share)) {

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");

			try
			{
				// url must be non-null; a placeholder value shares the name alone, e.g.
				// "Registrar" rather than "Registrar Not available".
				if (url.equalsIgnoreCase("Not available") || 
						url.equalsIgnoreCase("(Not available)")){
					intent.putExtra(android.content.Intent.EXTRA_TEXT, name);
				}
				else{
					intent.putExtra(android.content.Intent.EXTRA_TEXT, name + " " + url);
				}
				startActivity(Intent.createChooser(intent, "Share"));
			}
			catch (Exception e) { Toast.makeText(getBaseContext(), "Share action failed.", Toast.LENGTH_LONG).show();}
		}
		
		else if (v.getId() == R.id.tv_address_content) {

			try
			{
				// The address is encoded as the map start address.
				String url = "http://maps.google.com/maps?saddr="+ Uri.encode(address);
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			}
			catch (Exception e) {
				Toast.makeText(getBaseContext(), "Unable to load map. This action is not compatible with your device.", Toast.LENGTH_LONG).show();
			}
		}
	}
}

/*
 * Shows one alumni article passed in through intent extras. The HTML description renders in a
 * transparent WebView, and the title and author come from the "title" and "author" extras. The
 * share button sends the title and link through a chooser. onDestroy tears the WebView down after
 * the activity's own cleanup.
 */
package ph.edu.up.upsystem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class AlumniView extends Activity implements View.OnClickListener {

	Bundle bundle;
	String author, title, link;
	WebView description;
	ImageView backbutton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alumni_view);

		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		description = (WebView) findViewById(R.id.webkit);
		description.setWebChromeClient(new WebChromeClient());
		description.setHorizontalScrollBarEnabled(false);
		WebSettings webSettings = description.getSettings();
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(false);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		
		bundle = getIntent().getExtras();
		// The style block makes text and links white so they show on the transparent background,
		// and the description string is appended after this opening markup.
		String config = "<html><head><style type=\"text/css\">body{color: #fff;} a:link{color: #fff;}</style></head><body>";
		String desc = config + bundle.getString("description");
		// Unlike loadData, this method takes the HTML as plain text with the encoding named,
		// without percent- or base64-encoding it.
		description.loadDataWithBaseURL("", desc, "text/html", "utf-8", "");
		description.setBackgroundColor(Color.TRANSPARENT);
		description.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		author = bundle.getString("author");
		title = bundle.getString("title");
		link = bundle.getString("link");
		
		TextView tv_author = (TextView ) findViewById(R.id.author);
		tv_author.setText(author);
		
		TextView tv_title = (TextView ) findViewById(R.id.title);
		tv_title.setText(title);
		
		// The activity itself is the share listener, so onClick below checks the view id.
		findViewById(R.id.share).setOnClickListener(this);

	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.share)
		{	
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			 share.setType("text/plain");

			  // Add data to the intent, the receiving app will decide what to do with it.
			  share.putExtra(Intent.EXTRA_TEXT, title+" "+link);
			  share.putExtra(Intent.EXTRA_SUBJECT, title);
			  
			  startActivity(Intent.createChooser(share, "Share"));
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Child views and history are cleared before destroy(), after which the WebView must not
		// be used again.
		description.removeAllViews();
		description.clearHistory();
        description.destroy();
	}

}

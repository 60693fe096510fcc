/*
 * Displays a news article passed in the launching Intent. The HTML "description" is prefixed with
 * a header that makes body text and links white, then rendered in a transparent single-column
 * WebView, while author and title go into TextViews. The share view sends the title and link
 * through a chooser. onDestroy clears and destroys the WebView and removes the layout background,
 * relying on onCreate having set both fields.
 */
package ph.edu.up.upsystem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class NewsView extends Activity implements OnClickListener  {

	WebView description;
	ImageView backbutton;
	LinearLayout layout;
	Bundle b;

	String title, link, author;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_view);	

		layout = (LinearLayout) findViewById(R.id.newsview_layout);
		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new OnClickListener()	{
			public void onClick(View v)	{
				finish();
			}
		});

		description=(WebView) findViewById(R.id.webkit);
		description.setWebChromeClient(new WebChromeClient());
		description.setHorizontalScrollBarEnabled(false);
		WebSettings webSettings = description.getSettings();
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(false);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		b = getIntent().getExtras(); 

		// The prepended CSS makes body text and unvisited links white, so the article markup
		// inherits these colours unless it sets its own.
		String header = "<html><head><style type=\"text/css\">";
		header += "body{color: #fff;} ";
		header += "a:link{color: #fff;}";
		header += "</style></head><body>";
		String desc = header + b.getString("description");

		// The HTML is loaded as UTF-8 data with empty base and history URLs, not fetched from the
		// network.
		description.loadDataWithBaseURL("", desc, "text/html", "utf-8", "");

		description.setBackgroundColor(Color.TRANSPARENT);
		description.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		TextView tv_title, tv_author;
		author = b.getString("author");
		title = b.getString("title");
		link = b.getString("link");

		tv_author = (TextView) findViewById(R.id.author);
		tv_author.setText(author);

		tv_title = (TextView) findViewById(R.id.title);
		tv_title.setText(title);

		findViewById(R.id.share).setOnClickListener(this);
	}

	/**
	 * Only the share view is registered with this listener; the back button uses its own anonymous
	 * listener.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.share) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			try {
				intent.setType("text/plain");
				// The shared text is the title and link joined by one space, e.g. title "Open day"
				// and link "x" give "Open day x".
				intent.putExtra(android.content.Intent.EXTRA_TEXT, title + " " + link);
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
				startActivity(Intent.createChooser(intent, "Share"));
			} catch (Exception e) {
				Toast.makeText(getBaseContext(), "Share action failed.",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		//Clear history and destroy the webview, then drop the layout background
		//so their resources can be released from memory.
    	description.clearHistory();
    	description.destroy();
    	// setBackground exists only from API 16 (Jelly Bean), so older devices use
    	// setBackgroundDrawable, which does the same job there.
    	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) { layout.setBackgroundDrawable(null); } 
    	else { layout.setBackground(null); }
    }
}

/*
 * Lists alumni news articles from the local database and opens one in AlumniView when tapped.
 * onCreate asks DBHandler for the "alumninews" articles. A non-empty cursor goes to
 * AlumniCustomAdapter and stays open until onDestroy closes it, while an empty one is closed at
 * once and the list gets no adapter. A tap reads the row's columns and forwards them as intent
 * extras.
 */
package ph.edu.up.upsystem;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

public class Alumni extends Activity{

	AlumniCustomAdapter adapter;
	DBHandler helper;
	ImageView backbutton;
	LinearLayout layout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alumni);

		helper = new DBHandler(this);
		layout = (LinearLayout) findViewById(R.id. alumni_layout);
		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		
		Cursor data = helper.getArticles("alumninews");
		if (data != null && data.getCount() > 0) {
			// The adapter now owns the cursor, and onDestroy closes it through
			// adapter.getCursor().
			adapter = new AlumniCustomAdapter(Alumni.this, data, AlumniCustomAdapter.FLAG_AUTO_REQUERY);
			ListView listview = (ListView) findViewById(R.id.listview);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> listView,
						View view, int rowPosition, long id) {
					// A CursorAdapter returns its cursor already moved to the tapped row, so the
					// reads below come from that article; getColumnIndexOrThrow throws if a column
					// is missing.
					Cursor selectedArticle = (Cursor) listView.getItemAtPosition(rowPosition);
					String articleDescription = selectedArticle.getString(selectedArticle.getColumnIndexOrThrow("description"));
					String articleTitle = selectedArticle.getString(selectedArticle.getColumnIndexOrThrow("title"));
					String articleLink = selectedArticle.getString(selectedArticle.getColumnIndexOrThrow("link"));
					String articlePubDate = selectedArticle.getString(selectedArticle.getColumnIndexOrThrow("pubdate"));

					Intent articleView = new Intent(Alumni.this, AlumniView.class);

					articleView.putExtra("description", articleDescription);
					articleView.putExtra("title", articleTitle);
					articleView.putExtra("link", articleLink);
					// The publication date travels under the "author" key, which AlumniView shows
					// in its author line.
					articleView.putExtra("author", articlePubDate);

					startActivity(articleView);
				}
			});
		}
		else if (data != null)
			data.close();

	}
	
	@Override
	public void onBackPressed() {
		finish(); 
	}
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		// adapter stays null when no rows were found, and in that case onCreate has already closed
		// the cursor.
		if (adapter != null)
			adapter.getCursor().close();
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
			layout.setBackgroundDrawable(null);
		else
			layout.setBackground(null);
		
	}

}

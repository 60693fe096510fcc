/*
 * Lists the news rows that DBHandler returns for "news", using NewsCustomAdapter over a cursor,
 * and on a tap passes the row's description, title, link and author to NewsView. The cursor stays
 * open while the list shows and is closed in onDestroy, where the layout's background is also
 * cleared.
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

/**
 * Lists stored news articles and opens one in NewsView.
 */
public class News extends Activity {

	/**
	 * Null when no news was stored; onDestroy then has no cursor to close.
	 */
	NewsCustomAdapter adapter;
	DBHandler helper;
	ImageView backbutton;
	LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);

		helper = new DBHandler(this);
		layout = (LinearLayout) findViewById(R.id.news_layout);
		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Cursor data = helper.getArticles("news");
		// An empty result leaves the list without an adapter and closes the cursor straight away.
		if (data != null && data.getCount() > 0) {
			adapter = new NewsCustomAdapter(News.this, data, NewsCustomAdapter.FLAG_AUTO_REQUERY);
			ListView listview = (ListView) findViewById(R.id.listview);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> listView, View view, int rowPosition, long id) {
					// The adapter's item is its cursor moved to the tapped row, so the column
					// reads below belong to that article.
					Cursor selectedArticle = (Cursor) listView.getItemAtPosition(rowPosition);
					Intent articleView = new Intent(News.this, NewsView.class);
					articleView.putExtra("description", selectedArticle.getString(selectedArticle.getColumnIndexOrThrow("description")));
					articleView.putExtra("title", selectedArticle.getString(selectedArticle.getColumnIndexOrThrow("title")));
					articleView.putExtra("link", selectedArticle.getString(selectedArticle.getColumnIndexOrThrow("link")));
					articleView.putExtra("author", selectedArticle.getString(selectedArticle.getColumnIndexOrThrow("author")));
					startActivity(articleView);
				}
			});
		}
		else if (data != null)
			data.close();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adapter != null)
			adapter.getCursor().close();
		// setBackground exists only from Jelly Bean, API 16; older releases use
		// setBackgroundDrawable, which likewise drops the drawable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
			layout.setBackgroundDrawable(null);
		else
			layout.setBackground(null);
	}
}

/*
 * Home screen whose tiles each open one screen and whose counter shows how many news rows
 * DBHandler holds. While in front it registers with UpdaterApplication, which calls it from a
 * background thread when a load ends; it then recounts on the UI thread.
 */
package ph.edu.up.upsystem;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The home screen: nine tiles that open the app's screens, and a counter of the stored news that
 * UpdaterApplication refreshes when its background load is done.
 */
public class HomeActivity2 extends Activity implements UpdatableActivity, View.OnClickListener {

	DBHandler helper;
	TextView newscounter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_activity2);
		helper = new DBHandler(this);
		newscounter = (TextView) findViewById(R.id.newscounter);

		// Order is free: every tile gets this activity as listener, and onClick picks the screen
		// by view id.
		int[] tiles = { R.id.newslayout, R.id.alumnilayout, R.id.luminarieslayout, R.id.campuseslayout,
				R.id.officeslayout, R.id.euplayout, R.id.infographslayout, R.id.calendarlayout, R.id.admissionlayout };
		for (int tile : tiles)
			findViewById(tile).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		((UpdaterApplication) getApplication()).setUpdatable(this);
		updateCounter();
	}

	@Override
	protected void onPause() {
		((UpdaterApplication) getApplication()).setUpdatable(null);
		super.onPause();
	}

	public void updateActivityFromBgThread() {
		// Views may only be touched on the UI thread, so the recount is posted there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				updateCounter();
			}
		});
	}

	void updateCounter() {
		Cursor news = helper.getArticles("news");
		newscounter.setText(String.valueOf(news.getCount()));
		// Only the count is kept, so the cursor is closed right after reading it.
		news.close();
	}

	@Override
	public void onClick(View v) {
		Class<?> screen;
		switch (v.getId()) {
		case R.id.newslayout: screen = News.class; break;
		case R.id.alumnilayout: screen = Alumni.class; break;
		case R.id.luminarieslayout: screen = Luminaries.class; break;
		case R.id.campuseslayout: screen = Campuses.class; break;
		case R.id.officeslayout: screen = Offices.class; break;
		case R.id.euplayout: screen = EUP.class; break;
		case R.id.infographslayout: screen = Infographs.class; break;
		case R.id.calendarlayout: screen = Events.class; break;
		// Besides admissionlayout, any unlisted id also lands here.
		default: screen = Admission.class; break;
		}
		startActivity(new Intent(this, screen));
	}
}

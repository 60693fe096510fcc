/*
 * Reads the stored luminaries through DBHandler into a cursor, binds its columns to list rows with
 * SimpleCursorAdapter, and on a tap copies that row's fields into extras for LuminaryView. The
 * cursor lives as long as the adapter and is closed in onDestroy.
 */
package ph.edu.up.upsystem;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * Lists stored luminaries with their pictures and opens one in LuminaryView.
 */
public class Luminaries extends Activity {

	/**
	 * Stays null when there are no rows; onDestroy relies on that to know whether a cursor is
	 * open.
	 */
	SimpleCursorAdapter adapter;
	DBHandler helper;
	ImageView backbutton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_luminaries2);

		helper = new DBHandler(this);
		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Cursor data = helper.getLuminaries();
		// With no rows the list gets no adapter and so stays empty, and the cursor is closed at
		// once.
		if (data != null && data.getCount() > 0) {
			// The picture column holds a file URI, which SimpleCursorAdapter sets on the image view.
			String[] from = { DBHandler.PICTURE, DBHandler.LUMINARYNAME, DBHandler.PROGRAM, DBHandler.COLLEGE };
			int[] to = { R.id.luminary_img, R.id.name, R.id.program, R.id.college };
			ListView listview = (ListView) findViewById(R.id.listview);
			// FLAG_AUTO_REQUERY makes the adapter requery the cursor when a change notification
			// arrives.
			adapter = new SimpleCursorAdapter(this, R.layout.luminaries, data, from, to, SimpleCursorAdapter.FLAG_AUTO_REQUERY);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
					// A cursor adapter's item is its cursor moved to that row, so the getString
					// calls below read the tapped luminary.
					Cursor cursor = (Cursor) listView.getItemAtPosition(position);
					Intent intent = new Intent(Luminaries.this, LuminaryView.class);
					intent.putExtra("name", cursor.getString(cursor.getColumnIndexOrThrow(DBHandler.LUMINARYNAME)));
					intent.putExtra("program", cursor.getString(cursor.getColumnIndexOrThrow(DBHandler.PROGRAM)));
					intent.putExtra("college", cursor.getString(cursor.getColumnIndexOrThrow(DBHandler.COLLEGE)));
					intent.putExtra("bio", cursor.getString(cursor.getColumnIndexOrThrow(DBHandler.SHORTBIO)));
					intent.putExtra("picture", cursor.getString(cursor.getColumnIndexOrThrow(DBHandler.PICTURE)));
					intent.putExtra("education", cursor.getString(cursor.getColumnIndexOrThrow(DBHandler.EDUCATION)));
					startActivity(intent);
				}
			});
		}
		else if (data != null)
			data.close();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The cursor is closed here, not in onCreate, since the list reads from it for as long as
		// the screen shows.
		if (adapter != null)
			adapter.getCursor().close();
	}
}

/*
 * Lists offices in two ListViews built from two sets of parallel string-array resources, numbered
 * 1 and 2. onCreate reads seven arrays per set, builds one Office per index, and gives each list
 * its own BaseAdapter. The two adapters differ only in aligning names left or right. Tapping a row
 * copies that Office's seven fields into Intent extras and opens OfficesView. onDestroy clears the
 * layout background, so layout must be set in onCreate before the activity can be destroyed.
 */
package ph.edu.up.upsystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Offices extends Activity {

	LinearLayout layout;
	TextView page;
	ImageView backbutton;

	/**
	 * The arrays in each set are parallel: index i of every array describes the same office, so
	 * every companion array needs at least as many entries as its names array.
	 */
	String office_names[], office_addresses[], office_heads[], office_descriptions[], office_emails[], office_telephone[], office_url[];
	String office_names2[], office_addresses2[], office_heads2[], office_descriptions2[], office_emails2[], office_telephone2[], office_url2[];

	/**
	 * offices1 backs listview and offices2 backs listview2; the adapters keep references to these
	 * same lists.
	 */
	List<Office> offices1, offices2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offices);

		Resources res = this.getResources();

		layout = (LinearLayout) findViewById(R.id.officeslayout);

		office_names = res.getStringArray(R.array.office_name1);
		office_descriptions = res.getStringArray(R.array.office_description1);
		office_heads = res.getStringArray(R.array.office_head1);
		office_addresses = res.getStringArray(R.array.office_address1);
		office_emails = res.getStringArray(R.array.office_email1);
		office_telephone = res.getStringArray(R.array.office_telephone1);
		office_url = res.getStringArray(R.array.office_url1);

		office_names2 = res.getStringArray(R.array.office_name2);
		office_descriptions2 = res.getStringArray(R.array.office_description2);
		office_heads2 = res.getStringArray(R.array.office_head2);
		office_addresses2 = res.getStringArray(R.array.office_address2);
		office_emails2 = res.getStringArray(R.array.office_email2);
		office_telephone2 = res.getStringArray(R.array.office_telephone2);
		office_url2 = res.getStringArray(R.array.office_url2);

		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new OnClickListener()	{
			public void onClick(View v)	{
				finish();
			}
		});

		ListView listview = (ListView) findViewById(R.id.listview);
		ListView listview2 = (ListView) findViewById(R.id.listview2);
		offices1 = new ArrayList<Office>(); 

		// The loop length comes from the names array alone, so a shorter companion array throws
		// ArrayIndexOutOfBoundsException here.
		for (int i = 0; i < office_names.length; i++) {

			Office c = new Office();
			// Ids are positions within each list, so the first office of each list both get id 0;
			// ids are not unique across the two lists.
			c.setId(i);
			c.setName(office_names[i]);
			c.setAddress(office_addresses[i]);
			c.setDirector(office_heads[i]);
			c.setDescription(office_descriptions[i]);
			c.setTelephone(office_telephone[i]);
			c.setEmail(office_emails[i]);
			c.setUrl(office_url[i]);

			offices1.add(c);
		}

		offices2 = new ArrayList<Office>(); 

		// Same construction as above, reading from the second set of arrays.
		for (int i = 0; i < office_names2.length; i++) {

			Office c = new Office();
			c.setId(i);
			c.setName(office_names2[i]);
			c.setAddress(office_addresses2[i]);
			c.setDirector(office_heads2[i]);
			c.setDescription(office_descriptions2[i]);
			c.setTelephone(office_telephone2[i]);
			c.setEmail(office_emails2[i]);
			c.setUrl(office_url2[i]);

			offices2.add(c);
		}

		MyLeftArrayAdapter adapter = new MyLeftArrayAdapter(Offices.this,offices1);
		MyRightArrayAdapter adapter2 = new MyRightArrayAdapter(Offices.this,offices2);

		listview.setAdapter(adapter);
		listview2.setAdapter(adapter2);

		// getItemAtPosition returns the adapter's getItem result, an Office, so the cast holds.
		// The extra keys must match the ones OfficesView reads.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view, int position, long id){
				Office c = (Office) parent.getItemAtPosition(position);
				Intent intent = new Intent(Offices.this, OfficesView.class);
				intent.putExtra("name", c.getName());
				intent.putExtra("description", c.getDescription()); 
				intent.putExtra("director", c.getDirector()); 
				intent.putExtra("address", c.getAddress()); 
				intent.putExtra("telephone", c.getTelephone());
				intent.putExtra("email", c.getEmail());
				intent.putExtra("url", c.getUrl());
				startActivity(intent);
			}
		});
		
		// Identical to the first list's handler, so both lists open the same detail screen.
		listview2.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view, int position, long id){
				Office c = (Office) parent.getItemAtPosition(position);
				Intent intent = new Intent(Offices.this, OfficesView.class);
				intent.putExtra("name", c.getName());
				intent.putExtra("description", c.getDescription()); 
				intent.putExtra("director", c.getDirector()); 
				intent.putExtra("address", c.getAddress()); 
				intent.putExtra("telephone", c.getTelephone());
				intent.putExtra("email", c.getEmail());
				intent.putExtra("url", c.getUrl());
				startActivity(intent);
			}
		});
	}

	/**
	 * Finishes directly instead of calling super.onBackPressed.
	 */
	public void onBackPressed() { this.finish(); }

	// Release the layout background
	public void onDestroy(){
		super.onDestroy();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) { layout.setBackgroundDrawable(null); } 
		else { layout.setBackground(null); }
	}

	/**
	 * Adapter over a list of Office that shows only the name in each row, aligned left.
	 */
	private class MyLeftArrayAdapter extends BaseAdapter {

		private final Context context;
		List<Office> offices;

		public MyLeftArrayAdapter(Context context, List<Office> offices) {
			this.context = context;
			this.offices = offices;
		}

		@Override
		public int getCount() {
			return offices.size();
		}

		@Override
		public Office getItem(int position) {
			return offices.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is the position itself, which matches the Office id set in onCreate
			// because both count from zero.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			View officeView;

			//Check to see if convert view is null. If so, initialize it
			if (convertView == null) {
				//Get Layout Inflater object.
				LayoutInflater inflater = LayoutInflater.from(context);
				// Passing parent with false uses the parent's layout parameters but leaves
				// attaching the row to the ListView.
				officeView = inflater.inflate(R.layout.offices, parent, false);


			} else {
				// A recycled row still shows its old text until setText below overwrites it, so
				// every field shown must be set on each call.
				officeView = convertView;
			}

			TextView col1 = (TextView) officeView.findViewById(R.id.col1);

			//Bind data with content from appropriate part of array
			Office item = getItem(position);

			// If the inflated layout has no col1, the row is returned blank instead of failing.
			if (col1 != null) {
				col1.setText(item.getName());
				col1.setGravity(Gravity.LEFT);
			}

			return officeView;
		}
	}

	/**
	 * Mirror of MyLeftArrayAdapter for the second list.
	 */
	private class MyRightArrayAdapter extends BaseAdapter {

		private final Context context;
		List<Office> offices;

		public MyRightArrayAdapter(Context context, List<Office> offices) {
			this.context = context;
			this.offices = offices;
		}

		@Override
		public int getCount() {
			return offices.size();
		}

		@Override
		public Office getItem(int position) {
			return offices.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			View officeView;

			//Check to see if convert view is null. If so, initialize it
			if (convertView == null) {
				//Get Layout Inflater object.
				LayoutInflater inflater = LayoutInflater.from(context);
				officeView = inflater.inflate(R.layout.offices, parent, false);


			} else {
				officeView = convertView;
			}

			TextView col1 = (TextView) officeView.findViewById(R.id.col1);

			//Bind data with content from appropriate part of array
			Office item = getItem(position);

			if (col1 != null) {
				col1.setText(item.getName());
				// Right alignment is the only behaviour that differs from MyLeftArrayAdapter.
				col1.setGravity(Gravity.RIGHT);
			}

			return officeView;
		}
	}

}

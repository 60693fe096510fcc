/*
 * Shows a list of admission topics read from two parallel string-array resources and opens a
 * detail screen for the tapped topic. onCreate pairs each title with the text at the same index
 * into MenuItem objects and hands them to the inner adapter, which renders only the title. On a
 * tap it passes both title and content to AdmissionView as "title" and "content" extras. The back
 * image finishes the activity, and onDestroy detaches the layout background.
 */
package ph.edu.up.upsystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Admission extends Activity {

	String[] admission_menu;
	String[] admission_text;
	ImageView backbutton;
	TextView page,page2;
	LinearLayout layout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.admission);
		layout = (LinearLayout) findViewById(R.id.admissionlayout);
		Resources res = getResources();
		admission_menu = res.getStringArray(R.array.admission_menu);
		// Entries are paired by index, so admission_text needs at least as many items as
		// admission_menu or the loop below fails with an index error.
		admission_text = res.getStringArray(R.array.admission_text);

		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		ListView listview = (ListView) findViewById(R.id.listview);
		List<MenuItem> menuItem = new ArrayList<MenuItem>();
		for (int i = 0; i < admission_menu.length; i++) {
			MenuItem item = new MenuItem();
			item.setTitle(admission_menu[i]);
			item.setContent(admission_text[i]);
			menuItem.add(item);
		}
		AdmissionMenuBaseAdapter adapter = new AdmissionMenuBaseAdapter(this, menuItem);
		listview.setAdapter(adapter);
		listview.setDivider(getResources().getDrawable(R.drawable.white_color));
		listview.setDividerHeight(2);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's getItem returns the MenuItem stored at that position, so the cast
				// holds.
				MenuItem mItem = (MenuItem) parent.getItemAtPosition(position);
				Intent intent = new Intent(Admission.this, AdmissionView.class);
				intent.putExtra("title", mItem.getTitle());
				intent.putExtra("content", mItem.getContent());
				startActivity(intent);
			}
		});

	}

	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		
		// setBackground exists only from Jelly Bean (API 16), so older devices use
		// setBackgroundDrawable; either way, passing null detaches the layout's background
		// drawable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
			layout.setBackgroundDrawable(null);
		else
			layout.setBackground(null);
		
	}
	
	
	
	
	private class AdmissionMenuBaseAdapter extends BaseAdapter{

		List<MenuItem> objects;
		private Context context;
		
		public AdmissionMenuBaseAdapter(Context context, List<MenuItem> objects){
			this.context = context;
			this.objects = objects;
		}
		@Override
		public int getCount() {
			return objects.size();
		}

		@Override
		public MenuItem getItem(int position) {
			return objects.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Rows have no separate key, so the position doubles as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled row is reused as is, and a new one is inflated only when the list offers
			// none; the title is rebound in both cases.
			if(convertView == null){
				convertView = LayoutInflater.from(context).inflate(R.layout.admission_menu, parent,false);
			}
			
			TextView admissionView = (TextView)convertView.findViewById(R.id.admission_col);
			
			MenuItem item = getItem(position);
			if(admissionView != null){
				admissionView.setText(item.getTitle());
			}
			
			return convertView;
		}
		
	}

}

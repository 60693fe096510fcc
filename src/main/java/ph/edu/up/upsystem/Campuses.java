/*
 * Shows the campuses as swipeable pages. A ViewPager is fed by ViewPagerAdapter with the
 * image_campus_name strings and eight drawable ids. The back image finishes the activity.
 */
package ph.edu.up.upsystem;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

public class Campuses extends Activity {

	ViewPager viewPager;
	PagerAdapter adapter;
	String[] campusName;
	int[] img;
	ImageView backbutton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpager_main);

		// Campus images from the drawable folder
		img = new int[] { R.drawable.baguio, R.drawable.cebu, R.drawable.diliman, R.drawable.lb, R.drawable.manila, R.drawable.mindanao, R.drawable.openu, R.drawable.visayas };
		// Names and images are passed as parallel arrays, so the string array's order has to match
		// the drawable order above.
		campusName = getResources().getStringArray(R.array.image_campus_name);

		// Locate the ViewPager in viewpager_main.xml
		viewPager = (ViewPager) findViewById(R.id.pager);

		// Pass results to ViewPagerAdapter Class
		adapter = new ViewPagerAdapter(this, campusName, img);

		// Binds the Adapter to the ViewPager
		viewPager.setAdapter(adapter);
		
		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
	}
}

/*
 * Swipeable gallery of cached infograph images. onCreate reads the infograph rows and, when there
 * are any, loads their image URI strings into the static pics array, builds a pager adapter with
 * one page per entry, and shows a share label that sends the current page's image. Each page
 * fragment looks up pics by its one-based section number and shows that image in one of ten image
 * views, or a placeholder when no file exists at the URI's path. Because pics is static, the
 * fragments read whatever array the activity loaded last.
 */
package ph.edu.up.upsystem;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class Infographs extends FragmentActivity {
	
	ViewPager viewpagerlayout;
	InfographsSectionsPagerAdapter infographsadapter;
	DBHandler helper;
	/**
	 * Static so that the static fragment class can read it; it holds the last array loaded in
	 * onCreate.
	 */
	static String[] pics = new String[]{};
	static Cursor data = null;
	TextView share;
	
	ImageView backbutton;
	/**
	 * One view id per page: section n shows its picture in images[n-1], so the pager holds at most
	 * ten pages, the row count cleanDB trims each table to.
	 */
	static int[] images = 
		{ R.id.image1,R.id.image2,R.id.image3,R.id.image4,R.id.image5, R.id.image6,R.id.image7,
	    R.id.image8,R.id.image9,R.id.image10};
	int count;
	Uri[] infographNames = null; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_infographs);
		helper = new DBHandler(this);
		data = helper.getInfographs();
       
		share = (TextView) findViewById(R.id.share);
		// With no rows, the share label is not made visible and no pager adapter is set.
		if (data!=null&&data.getCount()>0) {
			
			share.setVisibility(View.VISIBLE);
			share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The current page index is also the index into pics, since page i was built
					// from section i+1, which reads pics[i].
					int x = viewpagerlayout.getCurrentItem();
					Uri pic = Uri.parse(pics[x]);
					
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("image/*");
					sharingIntent.putExtra(Intent.EXTRA_STREAM, pic);
					startActivity(Intent.createChooser(sharingIntent, "Share infograph using"));
				} catch (Exception e) {
					Toast.makeText(getBaseContext(), "Error! Unable to load the image.", Toast.LENGTH_LONG).show();
				}
				       
			}
		});
			// pics is filled after the listener is attached; the listener reads it only on a tap,
			// by which time it holds this array.
			pics = helper.getInfographImages();
			 
			infographsadapter = new InfographsSectionsPagerAdapter(
					    getSupportFragmentManager());
			infographsadapter.setImages(pics);
		
			viewpagerlayout = (ViewPager) findViewById(R.id.pager);
			viewpagerlayout.setAdapter(infographsadapter);
			viewpagerlayout
				.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
					}
				});	
		}
		// The cursor was needed only for its row count, so it is closed on both paths and the
		// pager draws from pics instead.
		data.close();
		
		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}

	/**
	 * Page fragment: getItem stores a one-based section number in its arguments, and onCreateView
	 * shows pics[section-1] in images[section-1].
	 */
	public static class DummySectionFragment extends Fragment {
		
		String[] pictures = new String[]{};
		Bundle args;
		
		public static final String ARG_SECTION_NUMBER = "section_number";

		public DummySectionFragment() {
			
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.infograph_fragment_section, container,
					false);
			
			args = getArguments();
			
			inflater.inflate(R.layout.activity_infographs, container, false);
			ImageView imv = (ImageView) rootView.findViewById(images[args
						.getInt(ARG_SECTION_NUMBER) - 1]);
			String img = pics[args.getInt(ARG_SECTION_NUMBER)-1];
			Uri pic = Uri.parse(img);
			// Only a URI whose path names an existing local file is shown; any other value gets
			// the placeholder drawable.
			File file = new File(pic.getPath());
			if (file.exists())
				imv.setImageURI(pic);
			else
				imv.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
			imv.setVisibility(View.VISIBLE);
			return rootView;
		}
	}

	public static class InfographsSectionsPagerAdapter extends FragmentPagerAdapter {
		String[] pictures = new String[]{};
		public InfographsSectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		/**
		 * Keeps the array in pictures, while getCount and the fragments read the static pics.
		 */
		public void setImages(String[] pics){
			pictures = pics;
			
		}

		@Override
		public Fragment getItem(int i) {
			Fragment fragment = new DummySectionFragment();
			Bundle args = new Bundle();
			// Section numbers are one-based: page 0 gets section 1 and shows pics[0] in images[0].
			args.putInt(DummySectionFragment.ARG_SECTION_NUMBER, i + 1);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public int getCount() {
			// The page count comes from the static pics, so it matches the array onCreate loaded.
			return pics.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return "Section " + (position + 1);
		}
	}
}

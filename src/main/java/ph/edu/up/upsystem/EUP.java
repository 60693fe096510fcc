/*
 * Plain screen that shows its layout, closes when the back image is tapped, and drops the root
 * layout's background drawable in onDestroy.
 */
package ph.edu.up.upsystem;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class EUP extends Activity {
	LinearLayout layout;
	ImageView backbutton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eup);
		layout = (LinearLayout) findViewById(R.id.euplayout);
		
		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// setBackground exists only from Jelly Bean on, so older releases clear the same drawable
		// through the deprecated setBackgroundDrawable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			layout.setBackgroundDrawable(null);
        } else {
        	layout.setBackground(null);
        }
	}

}

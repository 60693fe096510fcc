/*
 * Shows the title and content strings that the launching intent carries as extras, and closes when
 * the back image is tapped.
 */
package ph.edu.up.upsystem;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one admission topic, whose title and content Admission sends as extras.
 */
public class AdmissionView extends Activity {

	ImageView backbutton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admission_view);

		// The intent must carry extras; a missing "title" or "content" key gives null, which the
		// TextView shows as empty text.
		Bundle b = getIntent().getExtras();
		((TextView) findViewById(R.id.title)).setText(b.getString("title"));
		((TextView) findViewById(R.id.content)).setText(b.getString("content"));

		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}

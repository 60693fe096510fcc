/*
 * Shows one person's profile. onCreate reads six strings from the launching Intent's extras, loads
 * the "picture" value as a content URI into an ImageView, and puts the other five into TextViews.
 * The back image and the system back key both just close the activity.
 */
package ph.edu.up.upsystem;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class LuminaryView extends Activity  {

	TextView lum_name, lum_college, lum_program, lum_bio, lum_pic, lum_educ;
	ImageView img, backbutton;
	LinearLayout layout;
	Bundle b;

	String name, college, program, bio, picture, education;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_luminary_view);

		// getExtras returns null when the Intent carries no extras, so this screen must be started
		// with an extras bundle.
		b = getIntent().getExtras(); 
		name = b.getString("name");
		program = b.getString("program");
		college = b.getString("college");
		bio = b.getString("bio");
		picture = b.getString("picture");
		education = b.getString("education");

		backbutton = (ImageView) findViewById(R.id.back_button);
		backbutton.setOnClickListener(new OnClickListener()	{
			public void onClick(View v)	{
				finish();
			}
		});

		//**LOAD image
		Uri pathName = Uri.parse(picture);
		Bitmap bm;
		// Only IOException is caught, so if the picture URI cannot be opened, the image is skipped
		// and the text fields below still load.
		try {
			InputStream stream = getContentResolver().openInputStream(pathName);
			bm = BitmapFactory
					.decodeStream(stream);
			stream.close();

			// The ImageView is looked up only after the stream opens, so img stays null whenever
			// loading fails.
			img = (ImageView)this.findViewById(R.id.lum_img); 
			img.setImageBitmap(bm);
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
		//image is loaded**


		lum_name = (TextView)this.findViewById(R.id.lum_name);
		lum_name.setText(name);

		lum_college = (TextView)this.findViewById(R.id.lum_college_content);
		lum_college.setText(college);
		
		lum_program = (TextView)this.findViewById(R.id.lum_program_content);
		lum_program.setText(program);

		lum_bio = (TextView)this.findViewById(R.id.lum_bio_content);
		lum_bio.setText(bio);
		
		lum_educ = (TextView)this.findViewById(R.id.lum_educ_content);
		lum_educ.setText(education);
	}
	
	public void onBackPressed() { super.onBackPressed(); }
}

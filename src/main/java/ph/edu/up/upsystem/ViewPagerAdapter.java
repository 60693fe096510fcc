/*
 * Builds the swipeable pages of a ViewPager, one per campus, and opens CampusView when a page's
 * image is tapped. The constructor takes parallel arrays of names and drawable ids, and getCount
 * sizes the pager by the image array. Each page is inflated in instantiateItem, its image tagged
 * with its drawable id, and the image is scaled down by the two static bitmap helpers. The adapter
 * is the click listener for every page, so onClick reads that tag back to choose which entries of
 * the campus string arrays are put into the intent.
 */
package ph.edu.up.upsystem;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Pages are the inflated root views themselves, so the same object is returned by instantiateItem,
 * matched in isViewFromObject and removed in destroyItem.
 */
public class ViewPagerAdapter extends PagerAdapter implements View.OnClickListener{
    // Variable declaration
    Context context;
    /**
     * Drawable resource ids, one per page; its length sets the page count.
     */
    int [] img;
    /**
     * Indexed by the same position as img, so it needs at least img.length entries or
     * instantiateItem throws.
     */
    String [] campusName;
    LayoutInflater inflater;

    //Constructor
    public ViewPagerAdapter(Context context, String [] campusName, int [] img){
        this.context = context;
        this.campusName = campusName;
        this.img = img;
    }

    // Method for getting the no of all images
    @Override
    public int getCount(){
        return img.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // The page root must be a RelativeLayout, otherwise this cast throws ClassCastException.
        return view == ((RelativeLayout)object);
    }

    /**
     * Creates the page for one campus: shows its name and image,
     * and opens the campus info when the image is clicked
    */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Not attached here because the container adds the view itself just below, and attaching
        // twice would fail.
        View itemView = inflater.inflate(R.layout.viewpager_item, container, false);

        TextView nameCampus = (TextView) itemView.findViewById(R.id.campusName);
        nameCampus.setText(campusName[position]);

        ImageView imgCampus = (ImageView) itemView.findViewById(R.id.campusImage);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // Requests about 200 by 200 pixels, so large images decode at a power-of-two fraction of
        // their size rather than in full.
        imgCampus.setImageBitmap(decodeSampledBitmapFromResource(context.getResources(), img[position], 200, 200));
        // The drawable id rides on the view as its tag; onClick reads it back to tell which campus
        // was tapped.
        imgCampus.setTag(img[position]);
        imgCampus.setOnClickListener(this);

        ((ViewPager) container).addView(itemView);
        return itemView;
    }

    /**
     * Removes the page view that instantiateItem added, so the pager does not keep views for
     * positions scrolled away.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    /*
    * This method starts the Activity required on every click event
     */
    @Override
    public void onClick(View v) {

        // Only the campus image carries a tag and this listener, so other ids are ignored.
        if (v.getId() == (R.id.campusImage)) {

            Object obj = v.getTag();
            int imageId;
            // An untagged view gives -1, which matches no case and falls through to the default
            // entry.
            if (obj == null) {
                imageId = -1;
            } else {
                // The tag is a boxed Integer, so its string form parses back to the same drawable
                // id.
                String text = obj.toString();
                imageId = Integer.parseInt(text);
            }
            Intent intent = new Intent(context, CampusView.class);
            Resources res = context.getResources();
            // These seven arrays are read in parallel: one index must refer to the same campus in
            // every array.
            String[] campus_names  = res.getStringArray(R.array.campus_name);
            String[] campus_links = res.getStringArray(R.array.campus_website);
            String[] campus_about = res.getStringArray(R.array.campus_about);
            String[] campus_chancellor = res.getStringArray(R.array.campus_chancellor);
            String[] campus_email = res.getStringArray(R.array.campus_email);
            String[] campus_trunkline = res.getStringArray(R.array.campus_trunkline);
            String[] campus_address = res.getStringArray(R.array.campus_address);

            // Maps each drawable id to a fixed array index; for example, a tap on the image tagged
            // R.drawable.cebu sends entry 7 of every array.
            switch (imageId) {

                case R.drawable.baguio:
                    intent.putExtra("name", campus_names[2]);
                    intent.putExtra("link", campus_links[2]);
                    intent.putExtra("about", campus_about[2]);
                    intent.putExtra("chancellor", campus_chancellor[2]);
                    intent.putExtra("email", campus_email[2]);
                    intent.putExtra("trunkline", campus_trunkline[2]);
                    intent.putExtra("address", campus_address[2]);
                    break;
                case R.drawable.cebu:
                    intent.putExtra("name", campus_names[7]);
                    intent.putExtra("link", campus_links[7]);
                    intent.putExtra("about", campus_about[7]);
                    intent.putExtra("chancellor", campus_chancellor[7]);
                    intent.putExtra("email", campus_email[7]);
                    intent.putExtra("trunkline", campus_trunkline[7]);
                    intent.putExtra("address", campus_address[7]);
                    break;
                case R.drawable.lb:
                    intent.putExtra("name", campus_names[1]);
                    intent.putExtra("link", campus_links[1]);
                    intent.putExtra("about", campus_about[1]);
                    intent.putExtra("chancellor", campus_chancellor[1]);
                    intent.putExtra("email", campus_email[1]);
                    intent.putExtra("trunkline", campus_trunkline[1]);
                    intent.putExtra("address", campus_address[1]);
                    break;
                case R.drawable.manila:
                    intent.putExtra("name", campus_names[3]);
                    intent.putExtra("link", campus_links[3]);
                    intent.putExtra("about", campus_about[3]);
                    intent.putExtra("chancellor", campus_chancellor[3]);
                    intent.putExtra("email", campus_email[3]);
                    intent.putExtra("trunkline", campus_trunkline[3]);
                    intent.putExtra("address", campus_address[3]);
                    break;
                case R.drawable.mindanao:
                    intent.putExtra("name", campus_names[6]);
                    intent.putExtra("link", campus_links[6]);
                    intent.putExtra("about", campus_about[6]);
                    intent.putExtra("chancellor", campus_chancellor[6]);
                    intent.putExtra("email", campus_email[6]);
                    intent.putExtra("trunkline", campus_trunkline[6]);
                    intent.putExtra("address", campus_address[6]);
                    break;
                case R.drawable.openu:
                    intent.putExtra("name", campus_names[5]);
                    intent.putExtra("link", campus_links[5]);
                    intent.putExtra("about", campus_about[5]);
                    intent.putExtra("chancellor", campus_chancellor[5]);
                    intent.putExtra("email", campus_email[5]);
                    intent.putExtra("trunkline", campus_trunkline[5]);
                    intent.putExtra("address", campus_address[5]);
                    break;
                case R.drawable.visayas:
                    intent.putExtra("name", campus_names[4]);
                    intent.putExtra("link", campus_links[4]);
                    intent.putExtra("about", campus_about[4]);
                    intent.putExtra("chancellor", campus_chancellor[4]);
                    intent.putExtra("email", campus_email[4]);
                    intent.putExtra("trunkline", campus_trunkline[4]);
                    intent.putExtra("address", campus_address[4]);
                    break;
                // Any id not listed, including -1, sends entry 0.
                default:
                    intent.putExtra("name", campus_names[0]);
                    intent.putExtra("link", campus_links[0]);
                    intent.putExtra("about", campus_about[0]);
                    intent.putExtra("chancellor", campus_chancellor[0]);
                    intent.putExtra("email", campus_email[0]);
                    intent.putExtra("trunkline", campus_trunkline[0]);
                    intent.putExtra("address", campus_address[0]);
                    break;
            }
            // Uses the clicked view's context to start the activity with the chosen extras.
            v.getContext().startActivity(intent);
        }
    }

    // Returns bitmap with scaled down size of original
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight){

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource allocates no pixels and only fills outWidth
        // and outHeight in the options.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        // The second decode reuses the same options, now holding the computed sample size, and
        // returns the reduced bitmap.
        return BitmapFactory.decodeResource(res, resId, options);
    }
    /**
     * Returns the largest power of two that keeps both halved dimensions above the request once
     * divided by it; it expects options already filled by a bounds-only decode.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){

        // Raw height & Width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image no larger than the request in either dimension keeps a sample size of 1 and
        // decodes at full size.
        if (height > reqHeight || width > reqWidth){
            // Halving first makes the loop stop before a sample size would bring either side below
            // the request.
            final int halfWidth = width/2;
            final int halfHeight = height/2;

            /*
             * Calculate the largest inSampleSize value that is a power of 2 and keeps both height
             * and width larger than the requested height and width.
             */

            while ((halfWidth / inSampleSize) > reqWidth && (halfHeight / inSampleSize) > reqHeight ){
                // For example, a 1000 by 800 image with a 200 by 200 request: 500/1 and 400/1 both
                // exceed 200, so the size becomes 2; then 400/2 is 200, not above 200, so the loop
                // stops and the image decodes at 500 by 400.
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}

/*
 * Binds rows of an article cursor to list items for the alumni screen: newView inflates the alumni
 * layout for each new row view, and bindView fills its title and publication date from the current
 * row.
 */
package ph.edu.up.upsystem;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AlumniCustomAdapter  extends CursorAdapter {

	private LayoutInflater mInflater;

	public AlumniCustomAdapter(Context context, Cursor c, int flag) {
		super(context, c, flag);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		TextView articleTitle = (TextView) view.findViewById(R.id.alumniarticles);
		// getColumnIndex gives -1 when a column is absent, so the cursor needs "title" and
		// "pubdate" columns.
		articleTitle.setText(cursor.getString(cursor.getColumnIndex("title")));
		TextView articleDate = (TextView) view.findViewById(R.id.alumnidate);
		articleDate.setText(cursor.getString(cursor.getColumnIndex("pubdate")));		
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return mInflater.inflate(R.layout.alumni, parent, false);
	}

}

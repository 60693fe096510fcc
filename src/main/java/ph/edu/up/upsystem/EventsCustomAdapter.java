/*
 * Cursor adapter for the events list: newView inflates one events row layout per visible item, and
 * bindView fills its name, dates and venue text from the current cursor row, found by DBHandler
 * column names.
 */
package ph.edu.up.upsystem;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class EventsCustomAdapter extends CursorAdapter{
	private LayoutInflater mInflater;
	
	public EventsCustomAdapter(Context context, Cursor c, int flags){
		super(context, c, flags);
		// The inflater is fetched once here and reused for every new row.
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public void bindView(View view, Context context, Cursor cursor){
		TextView name = (TextView) view.findViewById(R.id.eventname);
		name.setText( cursor.getString(cursor.getColumnIndex(DBHandler.TITLE)) );
		
		TextView dates = (TextView) view.findViewById(R.id.eventdates);
		dates.setText( cursor.getString(cursor.getColumnIndex(DBHandler.DATES)) );
		
		TextView venue = (TextView) view.findViewById(R.id.eventvenue);
		venue.setText( cursor.getString(cursor.getColumnIndex(DBHandler.VENUE)) );

	}
	
	@Override 
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
	    // attachToRoot is false because the ListView adds the row to itself.
	    final View view = mInflater.inflate(R.layout.events, parent, false);
	    return view;
	}
}

package ph.edu.up.upsystem;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

//This is the adapter class used to fill up the ListView (ListView of News articles) with content

public class NewsCustomAdapter extends CursorAdapter 
{
	private LayoutInflater mInflater;

	//Constructor.
	//Creates NewsCustomAdapter Object
	public NewsCustomAdapter(Context context, Cursor c, int flags) 
	{
		super(context, c, flags);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	//Binds the view -- in this case the listview of articles 
	//with the cursor -- which in this case takes content
	//from an SQLite database
	@Override
	public void bindView(View view, Context context, Cursor cursor) 
	{

		// Find fields to populate in inflated template
		TextView articleTitle = (TextView) view.findViewById(R.id.articles);
		// Columns are looked up by name on every bind, so the query behind the cursor must select
		// "title" and "pubdate" or getColumnIndex returns -1 and getString fails.
		articleTitle.setText(cursor.getString(cursor.getColumnIndex("title")));

		TextView articleDate = (TextView) view.findViewById(R.id.date);
		articleDate.setText(cursor.getString(cursor.getColumnIndex("pubdate")));
	}

	//Method to inflate content to a new view
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) 
	{
		// Passing the parent with attachToRoot false keeps the row's layout params while letting
		// the list attach the view itself.
		View view = mInflater.inflate(R.layout.news, parent, false);
		return view;
	}	
}

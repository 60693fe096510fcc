/*
 * Local SQLite store for five lists of content: news articles, alumni news, events, luminaries and
 * infographs. Each list is a table keyed by an autoincrement _id, and a text tag column keeps
 * duplicates out. Each insert method first asks itemExists whether the item's tag is already in
 * its table, and writes a row only when it is not, so loading the same feed again adds nothing.
 * Screens read rows back through the get methods, which return cursors already moved to the first
 * row. cleanDB trims every table to its ten lowest _id rows, and schema changes take effect only
 * by raising DATABASE_VERSION, which runs onUpgrade.
 */
package ph.edu.up.upsystem;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHandler extends SQLiteOpenHelper {
	/**
	 * Holds the shared helper for getInstance; the public constructor still lets callers build
	 * separate helpers, as Events and Infographs do.
	 */
	private static DBHandler sInstance = null;
	/**
	 * Table and column names shared by the CREATE statements, the queries and the cursor adapters;
	 * ID and TAG appear in all five tables, and the article columns are reused for alumninews.
	 */
	static final String ID = "_id", TABLE = "articles", TITLE = "title", LINK = "link", DESCRIPTION = "description", TAG = "tag", PUBDATE = "pubdate", AUTHOR = "author";
	static final String ALUMTABLE = "alumninews";
	static final String EVENTS = "events", ORGANIZER="organizer", DATES="dates", SHORTDESCRIPTION="shortdescription", URL="url", VENUE="venue";
	/**
	 * LUMINARYNAME and INFOGRAPHNAME both name a column "name", each in its own table.
	 */
	static final String LUMINARIES = "luminaries", LUMINARYNAME = "name", COLLEGE="college", PROGRAM="program", SHORTBIO="shortbio", EDUCATION="education", PICTURE = "picture";
	static final String INFOGRAPHS = "infographs", INFOGRAPHNAME = "name", INFOGRAPHIMAGE = "image";
  
	/**
	 * Builds the helper once from the application context, so it holds no reference to the
	 * Activity that first asked; ctx is ignored on every later call.
	 */
	public static DBHandler getInstance(Context ctx) {
	    if (sInstance == null) {
	      sInstance = new DBHandler(ctx.getApplicationContext());
	    }
	    return sInstance;
	}
	
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "upsystem.db";

	/**
	 * A null cursor factory means default cursors; the database file is opened or created on the
	 * first getReadableDatabase or getWritableDatabase call, not here.
	 */
	public DBHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

 
	/**
	 * SQLiteOpenHelper runs this only when upsystem.db does not exist yet. AUTOINCREMENT never
	 * reuses a deleted id, so _id order follows insertion order, which cleanDB relies on.
	 */
	@Override
	public void onCreate(SQLiteDatabase db){
		// Create table queries
		String CREATE_ARTICLES_TABLE = "CREATE TABLE " + TABLE + " (" + ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + TITLE + " TEXT, "
				+ LINK + " TEXT, " + DESCRIPTION + " TEXT, " + TAG + " TEXT, " + PUBDATE + " TEXT, " + AUTHOR + " TEXT);";
		
		// alumninews copies the articles schema column for column, so insertAlum fills the same
		// fields as insert and getArticles reads either table with one column list.
		String CREATE_AlUM_TABLE = "CREATE TABLE " + ALUMTABLE + " (" + ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + TITLE + " TEXT, "
				+ LINK + " TEXT, " + DESCRIPTION + " TEXT, " + TAG + " TEXT, " + PUBDATE + " TEXT, " + AUTHOR + " TEXT);";
		
		// The tag column exists here for deduplication, though getEvents does not select it.
		String CREATE_EVENTS_TABLE = "CREATE TABLE " + EVENTS + " (" + ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + TITLE + " TEXT, "
				+ ORGANIZER + " TEXT, " + DATES + " TEXT, " + SHORTDESCRIPTION + " TEXT, " + URL + " TEXT, " + TAG + " TEXT, " + VENUE + " TEXT);";

		String CREATE_INFOGRAPHS_TABLE = "CREATE TABLE " + INFOGRAPHS + " (" + ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + INFOGRAPHNAME + " TEXT, "
				+ INFOGRAPHIMAGE + " TEXT, " + TAG + " TEXT);";
		
		String CREATE_LUMINARIES_TABLE = "CREATE TABLE " + LUMINARIES + " (" + ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + LUMINARYNAME + " TEXT, "
				+ COLLEGE + " TEXT, " + PROGRAM + " TEXT, " + SHORTBIO + " TEXT, " + EDUCATION +" TEXT, " + PICTURE+" TEXT, " + TAG + " TEXT);";


		// Create tables
		db.execSQL(CREATE_ARTICLES_TABLE);
		db.execSQL(CREATE_AlUM_TABLE);
		db.execSQL(CREATE_EVENTS_TABLE);
		db.execSQL(CREATE_INFOGRAPHS_TABLE);
		db.execSQL(CREATE_LUMINARIES_TABLE);
	}

 
	/**
	 * Runs when DATABASE_VERSION is raised above the stored version: every table is dropped and
	 * rebuilt, so all cached rows are lost. IF EXISTS keeps a table missing from the older schema
	 * from failing the drop.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + ALUMTABLE);
		db.execSQL("DROP TABLE IF EXISTS " + INFOGRAPHS);
		db.execSQL("DROP TABLE IF EXISTS " + EVENTS);
		db.execSQL("DROP TABLE IF EXISTS " + LUMINARIES);

		// Create tables again
		onCreate(db);
	}
 
	/**
	 * Writes the article into articles only when no row there has the same tag; the check and the
	 * insert are two separate statements.
	 */
	public void insert(Article currentArticle) {
		boolean exists = itemExists(getWritableDatabase(),TABLE, currentArticle.getTag());
		if (!exists) {
			ContentValues values = new ContentValues();
			 
			values.put(TITLE, currentArticle.getTitle()); // Title
			values.put(LINK, currentArticle.getLink()); // Link
			values.put(DESCRIPTION, currentArticle.getDescription()); // Description
			values.put(TAG, currentArticle.getTag()); // Tag
			values.put(PUBDATE, currentArticle.getPubDate()); // PubDate
			values.put(AUTHOR, currentArticle.getAuthor()); // Author
			getWritableDatabase().insert(TABLE, null, values);
		}
	}
	
	/**
	 * Same as insert but aimed at alumninews; the tag check is per table, so one article can be
	 * stored in both tables.
	 */
	public void insertAlum(Article currentArticle) {
		boolean exists = itemExists(getWritableDatabase(),ALUMTABLE, currentArticle.getTag());
		
		if (!exists) {
			ContentValues values = new ContentValues();
			 
			values.put(TITLE, currentArticle.getTitle()); // Title
			values.put(LINK, currentArticle.getLink()); // Link
			values.put(DESCRIPTION, currentArticle.getDescription()); // Description
			values.put(TAG, currentArticle.getTag()); // Tag
			values.put(PUBDATE, currentArticle.getPubDate()); // PubDate
			values.put(AUTHOR, currentArticle.getAuthor()); // Author
			getWritableDatabase().insert(ALUMTABLE, null, values);
		}
	}
	
	public void insertEvent(Event currentEvent) {
		boolean exists = itemExists(getWritableDatabase(),EVENTS, currentEvent.getTag());
		if (!exists) {
			ContentValues values = new ContentValues();
			
			// An event titled exactly "The", in any letter case, is skipped without a row; the
			// title must be non-null for this check.
			if (!currentEvent.getTitle().equalsIgnoreCase("The")) {
				values.put(TITLE, currentEvent.getTitle()); // Title
				values.put(ORGANIZER, currentEvent.getOrganizer()); // Organizer
				values.put(DATES, currentEvent.getDates()); // Dates
				values.put(SHORTDESCRIPTION, currentEvent.getDescription()); // Description
				values.put(URL, currentEvent.getUrl()); // Url
				values.put(TAG, currentEvent.getTag()); // Tag
				values.put(VENUE, currentEvent.getVenue()); // Venue
				getWritableDatabase().insert(EVENTS, null, values);
			}
		}
	}
	
	/**
	 * Same tag check and "The" filter as insertEvent, applied to the luminary's name.
	 */
	public void insertLuminary(Luminary currentLuminary) {
		boolean exists = itemExists(getWritableDatabase(),LUMINARIES, currentLuminary.getTag());
		if (!exists) {
			ContentValues values = new ContentValues();
			
			if (!currentLuminary.getName().equalsIgnoreCase("The")) {
				values.put(LUMINARYNAME, currentLuminary.getName()); // Name
				values.put(COLLEGE, currentLuminary.getCollege()); // College
				values.put(PROGRAM, currentLuminary.getProgram()); // Program
				values.put(SHORTBIO, currentLuminary.getShortbio()); // Short bio
				values.put(EDUCATION, currentLuminary.getEducation()); // Education
				values.put(PICTURE, currentLuminary.getPicture()); // Picture
				values.put(TAG, currentLuminary.getTag()); // Tag
				getWritableDatabase().insert(LUMINARIES, null, values);
			}
		}
	}
	
	/**
	 * Only title, picture and tag are kept, with the title stored in the name column.
	 */
	public void insertInfograph(Infograph currentInfograph) {
		boolean exists = itemExists(getWritableDatabase(),INFOGRAPHS, currentInfograph.getTag());
		if (!exists) {
			ContentValues values = new ContentValues();
			
			if (!currentInfograph.getTitle().equalsIgnoreCase("The")) {
				values.put(INFOGRAPHNAME, currentInfograph.getTitle()); // Title
				values.put(INFOGRAPHIMAGE, currentInfograph.getPicture()); // Image
				values.put(TAG, currentInfograph.getTag()); // Tag
				getWritableDatabase().insert(INFOGRAPHS, null, values);
			}
		}
	}
	
	/**
	 * True when tablename has at least one row whose tag equals tagValue. The tag is bound as a
	 * query argument, but tablename is concatenated, so it must be one of the table constants. A
	 * null tagValue is bound as the text "null" by String.valueOf, which does not match rows
	 * stored with a NULL tag.
	 */
	public boolean itemExists(SQLiteDatabase db, String tablename, String tagValue) {
	    String Query = "SELECT 1 FROM "+tablename+" WHERE tag = ?";
	    Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(tagValue)});
	    boolean exists = false;
	    if (cursor.getCount() > 0) {
		   exists = true;
	    }
	    // Only the row count was needed, so the cursor is closed before returning.
	    cursor.close();
	    return exists;
	}
	
	
	/**
	 * Reads articles when newstype is "news" in any letter case and alumninews for any other
	 * value, returning all seven columns with the cursor moved to its first row.
	 */
	public Cursor getArticles(String newstype){
		String table;
		if (newstype.equalsIgnoreCase("news"))
			table = TABLE;
		else
			table = ALUMTABLE;
    	
		SQLiteDatabase db = this.getReadableDatabase();
    	
    	// _id must be selected because CursorAdapter needs a column with exactly that name.
    	String[] columns = new String[] {ID, TITLE, LINK, DESCRIPTION, TAG, PUBDATE, AUTHOR }; 
      	
		Cursor cursor = this.getReadableDatabase().query(table, columns, null, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
 
        db.close();
    	return cursor;
    }

	
	public Cursor getEvents(){
    	SQLiteDatabase db = this.getReadableDatabase();
    	
    	// The tag is left out; _id is kept because EventsCustomAdapter, a CursorAdapter, requires
    	// it.
    	String[] columns = new String[] {ID, TITLE, ORGANIZER, DATES, SHORTDESCRIPTION, URL, VENUE }; 
      	
		Cursor cursor = db.query(EVENTS, columns, null, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
 
        db.close();
    	return cursor;
    }
	
	/**
	 * Luminary rows come back without their tag, in the table's own column order.
	 */
	public Cursor getLuminaries(){
    	SQLiteDatabase db = this.getReadableDatabase();
    	
    	String[] columns = new String[] {ID, LUMINARYNAME, COLLEGE, PROGRAM, SHORTBIO, EDUCATION, PICTURE }; 
      	
		Cursor cursor = db.query(LUMINARIES, columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();         
        }
        db.close();
    	return cursor;
    }
	
	
	public Cursor getInfographs(){
    	SQLiteDatabase db = this.getReadableDatabase();
    	
    	String[] columns = new String[] {ID, INFOGRAPHNAME, INFOGRAPHIMAGE }; 
      	
		Cursor cursor = db.query(INFOGRAPHS, columns, null, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
 
        db.close();
    	return cursor;
    }
	
	/**
	 * Copies the image column of every infograph row into an array sized by the row count, in the
	 * order the query returns them; an empty table gives an empty array.
	 */
	public String[] getInfographImages(){
    	SQLiteDatabase db = this.getReadableDatabase();
    	
    	String[] columns = new String[] {ID, INFOGRAPHNAME, INFOGRAPHIMAGE }; 
      	
		Cursor cursor = db.query(INFOGRAPHS, columns, null, null, null, null, null);
		String[] returnvalue = new String[cursor.getCount()];
		int ctr =0;
        // A new cursor starts before the first row, so moveToNext visits each row once and ctr
        // never passes the array length.
        while (cursor.moveToNext()) {
        	String status = cursor.getString(cursor.getColumnIndex(INFOGRAPHIMAGE)); 
        	returnvalue[ctr] = status;
        	ctr++;
        }
        
        cursor.close();
        db.close();
    	return returnvalue;
    }
	
	// Keeps only the first 10 rows (by _id) of each table
	public void cleanDB(){
		SQLiteDatabase db = getWritableDatabase();
		
		// Example: if articles holds _id 3 to 15, the subquery yields 3 to 12 and rows 13, 14 and
		// 15 are deleted. The bare WHERE _id passes each row with a non-zero _id, and
		// AUTOINCREMENT ids start at 1.
		String selectQuery = " "+ ID +" NOT IN (SELECT "+ ID +" FROM "+ TABLE +" WHERE "+ ID +" ORDER BY _id" +
				 			 " LIMIT 10)";
		// Each table is trimmed by its own delete with the same pattern; the count of removed rows
		// is not used.
		db.delete(TABLE, selectQuery, null);
		
		selectQuery = " "+ ID +" NOT IN (SELECT "+ ID +" FROM "+ ALUMTABLE +" WHERE "+ ID +" ORDER BY _id" +
	 			 " LIMIT 10)";

		db.delete(ALUMTABLE, selectQuery, null);
		
		selectQuery = " "+ ID +" NOT IN (SELECT "+ ID +" FROM "+ EVENTS +" WHERE "+ ID +" ORDER BY _id" +
	 			 " LIMIT 10)";

		db.delete(EVENTS, selectQuery, null);
		
		selectQuery = " "+ ID +" NOT IN (SELECT "+ ID +" FROM "+ LUMINARIES +" WHERE "+ ID +" ORDER BY _id" +
	 			 " LIMIT 10)";

		db.delete(LUMINARIES, selectQuery, null);
		
		selectQuery = " "+ ID +" NOT IN (SELECT "+ ID +" FROM "+ INFOGRAPHS +" WHERE "+ ID +" ORDER BY _id" +
	 			 " LIMIT 10)";

		db.delete(INFOGRAPHS, selectQuery, null);
	}
}

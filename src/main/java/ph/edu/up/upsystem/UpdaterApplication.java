/*
 * Downloads five XML feeds on a background thread when the application starts, stores their items
 * in the local database, and saves item pictures under a folder in external storage. onCreate
 * obtains the database handler and starts the thread. loadDataFromServer then works through the
 * feeds in a fixed order, each inside its own database transaction, and rebuilds the matching
 * in-memory list as it goes. Items are read with a pull parser into fresh model objects and
 * written when the item's closing tag arrives. After every feed has been tried, the activity
 * registered through setUpdatable is told to refresh; registration and that callback are
 * synchronized because they run on different threads.
 */
package ph.edu.up.upsystem;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UpdaterApplication extends Application {
	/**
	 * Written from the UI side through setUpdatable and read from the network thread, so both
	 * accesses go through synchronized methods on this object. While it is null, the end-of-load
	 * notification is simply dropped.
	 */
	private UpdatableActivity currentActivity = null;
	DBHandler databaseHandler;
	/**
	 * Filled by the network thread while parsing. Each list is replaced with a new empty one when
	 * its feed starts, so it holds only the latest run's items for that feed; the news and alumni
	 * feeds share this one article list in turn.
	 */
	List<Article> articles;
	List<Luminary> luminaries;
	List<Event> events;
	List<Infograph> infographs;
	
	/**
	 * Shares the application's lock with updateCurrentActivity, so the network thread sees the
	 * registration or its clearing consistently. Passing null stops further notifications.
	 */
	public synchronized void setUpdatable(UpdatableActivity act) {
		this.currentActivity = act;
	}
	
	/**
	 * Called on the network thread once all feeds are done, so the activity's callback runs on
	 * that background thread, not on the UI thread.
	 */
	private synchronized void updateCurrentActivity() {
		if(this.currentActivity!=null)
			this.currentActivity.updateActivityFromBgThread();
	}
	/**
	 * Joins the two strings with no separator, so the caller supplies it; loadDataFromServer
	 * passes a file path that begins with a slash.
	 */
	public boolean fileExists(String path,String filename){
		File file = new File(path+filename);
		return file.exists();
	}
	/**
	 * mkdirs also creates missing parent folders and returns false if it fails, which is only
	 * printed. Picture downloads later write into this folder.
	 */
	public void createFolder(){
        String ex_str = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir = new File(ex_str+"/UPSystemApp/");
        if (!dir.exists()) {
            System.out.println("creat dir:" + dir.mkdirs());
        }

    }
	@Override
	public void onCreate() {
	    // The handler must exist before the thread starts, because loadDataFromServer uses it from
	    // the first feed on.
	    super.onCreate();
	    databaseHandler = DBHandler.getInstance(this);
	    // Network and disk work run off the main thread. onCreate returns immediately, and the
	    // data arrives later through updateCurrentActivity.
	    Thread networkThread = new Thread(new Runnable() {
	      @Override
	      public void run() {
	        loadDataFromServer();
	      }
	    });
	    networkThread.start();
	}
	
	private void loadDataFromServer() {
	    createFolder();
		//fetch each XML feed and write its items to the database
	    String rssURL = "";
	    String type = "";
	    // Case n picks the feed: 0 news, 1 alumni, 2 events, 3 infographs, 4 luminaries. A failure
	    // in one feed is logged and the loop goes on to the next. The activity is notified only
	    // after all five passes.
	    for(int n=0; n<5; n++)
	    {
	    	// Each feed gets its own transaction. It is committed only if parsing reaches
	    	// setTransactionSuccessful; any exception skips that call, so endTransaction rolls
	    	// back this feed's inserts and its cleanDB call, while other feeds are unaffected.
	    	databaseHandler.getWritableDatabase().beginTransaction();
	    	switch (n)
	    	{
	    	case 0:
	    		rssURL = "http://www1.up.edu.ph/index.php/category/in-the-news/feed";
	    		type = "news";
	    		articles = new ArrayList<Article>();
	    		break;
	    	case 1:
	    		rssURL = "http://alum.up.edu.ph/?feed=rss2";
	    		type = "alumni";
	    		articles = new ArrayList<Article>();
	    		break;
	    	case 2:
	    		rssURL = "http://upsma.upitdc.edu.ph/?feed=upeventlist";
	    		type = "events";
	    		events = new ArrayList<Event>();
	    		break;
	    	case 3:
	    		rssURL = "http://upsma.upitdc.edu.ph/?feed=infographs1";
	    		type = "infographs";
	    		infographs = new ArrayList<Infograph>();
	    		break;
	    	case 4:
	    	default:
	    		rssURL = "http://upsma.upitdc.edu.ph/?feed=upluminaries";
	    		type = "luminaries";
	    		luminaries = new ArrayList<Luminary>();
	    		break;
	    		
	    	}
	    	
	    	// The connect timeout is 5000 milliseconds; a feed that cannot connect in time throws
	    	// and is handled like any other IO failure.
	    	try {
	            URL url = new URL(rssURL);
	            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
	            urlConnection.setRequestMethod("GET");
	            urlConnection.setConnectTimeout(5000);
	            urlConnection.setDoOutput(false);
	            urlConnection.connect();
	            
	            InputStream stream = urlConnection.getInputStream();
	            
	            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
	            XmlPullParser xpp = factory.newPullParser();
	            // A null encoding lets the parser work out the character set from the XML
	            // declaration.
	            xpp.setInput(stream, null);
	            int eventType = xpp.getEventType();
	            // Set when the closing rss tag is seen, ending the loop before the END_DOCUMENT
	            // event.
	            boolean done = false;
	            // Counts item start tags. While it is zero, the channel's own title and link are
	            // ignored, so only elements inside items are stored.
	            int item = 0;
	            // Objects for all four kinds are kept at once, and the feed type decides which one
	            // is filled and saved. They are replaced at each item start, so fields never carry
	            // over from one item to the next.
	            Article feedArticle = new Article();
	            Event newEvent = new Event();
	            Luminary newLuminary = new Luminary();
	            Infograph newInfograph = new Infograph();
	            // last title seen; names the downloaded picture file
	            String filename = null;
	            File bagong = null;
	            while (eventType != XmlPullParser.END_DOCUMENT && !done){
	                String name=null;
	                switch (eventType){
	                    case XmlPullParser.START_DOCUMENT:
	                        Log.d("Status", "Start document");
	                        break;
	                    case XmlPullParser.START_TAG:
	                        name = xpp.getName();
	                        if(name.equalsIgnoreCase("item")){
	                            item++;
	                            feedArticle = new Article();
	                            newEvent = new Event();
	                            newLuminary = new Luminary();
	                            newInfograph = new Infograph();
	                        }
	                        
	                        if (item != 0)
	                        {
	                        	if(name.equalsIgnoreCase("title")){
	                        		String aTitle = "";
	                        		// next() consumes the element's text. If the element is empty,
	                        		// the next event is not TEXT and the value stays an empty
	                        		// string.
	                        		int aType = xpp.next();
	                        		if (aType == XmlPullParser.TEXT)
	                        			aTitle = xpp.getText();
	                        		// Every character outside letters and digits becomes one
	                        		// underscore; for example "UP Fair 2015!" becomes
	                        		// "UP_Fair_2015_". The result is the item's tag and, for the
	                        		// picture branch below, its file name, so a title must come
	                        		// before the picture within an item.
	                        		filename = aTitle.replaceAll("[^a-zA-Z0-9]", "_");
	                        		if (type.equalsIgnoreCase("infographs"))
	                                {
	                        			newInfograph.setTitle(aTitle);
	                        			newInfograph.setTag(filename);
	                                }
	                        		else if (type.equalsIgnoreCase("events"))
	                                {
	                                	newEvent.setTitle(aTitle);
	                                	newEvent.setTag(filename);
	                                }
	                        		else
	                        		{
	                                	feedArticle.setTitle(aTitle);
	                                	feedArticle.setTag(filename);
	                        		}
	                        	}
	                        else if(name.equalsIgnoreCase("link")){
	                        	String aLink = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                            	aLink = xpp.getText();
	                        	feedArticle.setLink(aLink);
	                        }
	                        else if(name.equalsIgnoreCase("content:encoded")){
	                        	String aDescription = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                            	aDescription = xpp.getText();
	                        	feedArticle.setDescription(aDescription);
	                        }
	                        else if(name.equalsIgnoreCase("pubDate")){
	                        	String aPubDate = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                        	{
	                        		String rawDate = xpp.getText();
	                        		// Parses an RFC 822 style date with English day and month
	                        		// names. If parsing fails, the trace is printed and date stays
	                        		// null.
	                        		SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss zzzzz", Locale.ENGLISH);   
	                        		Date date = null; 
	                        		try {
	                        			date = format.parse(rawDate);
	                        		} catch (Exception e) {
	                        			e.printStackTrace();
	                        		}   
	                        		format = new SimpleDateFormat("EEE, d MMM yyyy hh:mm a");            
	                        		// Falls back to the raw feed text when parsing failed.
	                        		// Otherwise the date is rewritten in a 12-hour form with AM or
	                        		// PM, using the device's default locale and time zone.
	                        		aPubDate = date == null ? rawDate : format.format(date);
	                        	}
	                        	feedArticle.setPubDate(aPubDate);
	                        }
	                        else if(name.equalsIgnoreCase("dc:creator")){
	                        	String anAuthor = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                            	anAuthor = xpp.getText();
	                        	feedArticle.setAuthor(anAuthor);
	                        }
	                        else if(name.equalsIgnoreCase("organizer")){
	                        	String anOrganizer = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                            	anOrganizer = xpp.getText();
	                        	newEvent.setOrganizer(anOrganizer);
	                        }
	                        else if(name.equalsIgnoreCase("dates")){
	                        	String aDate = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                        		aDate= xpp.getText();
	                        	newEvent.setDates(aDate);
	                        }
	                        else if(name.equalsIgnoreCase("shortdescription")){
	                        	String aShort = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                            	aShort = xpp.getText();
	                        	newEvent.setDescription(aShort);
	                        }
	                        else if(name.equalsIgnoreCase("url")){
	                        	String aUrl = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                            	aUrl = xpp.getText();
	                        	newEvent.setUrl(aUrl);
	                        }
	                        else if(name.equalsIgnoreCase("venue")){
	                        	String aVenue = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                        		aVenue = xpp.getText();
	                        	newEvent.setVenue(aVenue);
	                        }
	                        else if(name.equalsIgnoreCase("name")){
	                        	String aName = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                        		aName = xpp.getText();
	                        	newLuminary.setName(aName);
	                        	// Unlike title tags, the slash is kept; for example "A. Cruz/Dean"
	                        	// becomes "A__Cruz/Dean".
	                        	newLuminary.setTag(aName.replaceAll("[^a-zA-Z0-9/]", "_"));
	                        }
	                        else if(name.equalsIgnoreCase("college")){
	                        	String aCollege = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                        		aCollege= xpp.getText();
	                        	newLuminary.setCollege(aCollege);
	                        }
	                        else if(name.equalsIgnoreCase("program")){
	                        	String aProgram = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                        		aProgram= xpp.getText();
	                        	newLuminary.setProgram(aProgram);
	                        }
	                        else if(name.equalsIgnoreCase("shortbio")){
	                        	String aShort = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                        		aShort= xpp.getText();
	                        	newLuminary.setShortbio(aShort);
	                        }
	                        else if(name.equalsIgnoreCase("education")){
	                        	String anEdu = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                        		anEdu= xpp.getText();
	                        	newLuminary.setEducation(anEdu);
	                        }
	                        else if(name.equalsIgnoreCase("picture")){
	                        	String aPictureUrl = "";
	                        	int aType = xpp.next();
	                        	if (aType == XmlPullParser.TEXT)
	                        		aPictureUrl = xpp.getText();
	                        	//Download picture
	                        	InputStream input = null;
	                        	try {
	       			            	File externalStorage = Environment.getExternalStorageDirectory().getAbsoluteFile();
	       			            	// The path is relative to external storage and sits in the
	       			            	// folder made by createFolder, named from the latest title.
	       			            	String filepath = "/UPSystemApp/"+filename+".jpg";
	       			            	bagong = new File(externalStorage, filepath);

	                        		URL url1 = new URL(aPictureUrl);
       			            		HttpURLConnection urlConnection1 = (HttpURLConnection) url1.openConnection();
	       			            	urlConnection1.setRequestMethod("GET");
	       			            	urlConnection1.setDoOutput(false);
	       			            	urlConnection1.connect();
	
	       			            	// A picture already saved under the same name is not fetched
	       			            	// again, so items whose titles reduce to the same name share
	       			            	// one file.
	       			            	if(!fileExists(externalStorage.getPath(), filepath)){
		       			            	input = urlConnection1.getInputStream();
		       			            	if(bagong.createNewFile())
		       			            		bagong.createNewFile();
		       			            	System.out.println("Image does not exist "+bagong.getPath());
		       			            	FileOutputStream fos = new FileOutputStream(bagong);
	
	       			                	// The server's declared length, or -1 if it is unknown.
	       			                	// With -1, no download counts as short and the file is
	       			                	// always kept.
	       			                	int totalSize = urlConnection1.getContentLength();
	       			                	int downloadedSize = 0;
	       			                	byte[] buffer = new byte[1024];
	       			                	int bufferLength = 0;
	       			                	try {
	       			                		// Copies in chunks of up to 1024 bytes until read
	       			                		// returns -1 at end of stream.
	       			                		while ( (bufferLength = input.read(buffer)) > 0 ) {
	       			                			fos.write(buffer, 0, bufferLength);
	       			                			downloadedSize += bufferLength;
	       			                		}
	       			                		System.out.println("Successfully downloaded image");
	       			                	} finally {
	       			                		fos.close();
	       			                		input.close();
	       			                		// a picture cut short is dropped, so that a later load fetches it again
	       			                		if (downloadedSize < totalSize )
	       			                			bagong.delete();
	       			                	}
	       			            	}
	                        	} catch (MalformedURLException mue) {
	                        	       mue.printStackTrace();
	                        	} catch (IOException ioe) {
	                        	       ioe.printStackTrace();
	                        	}
	                        	// The file's URI is stored even if the download failed or was
	                        	// skipped, as long as the path was built; only a failure before
	                        	// that point leaves the previous file in place.
	                        	Uri imgUri= Uri.fromFile(bagong);
	                        	if (type.equalsIgnoreCase("infographs"))
	                        		newInfograph.setPicture(imgUri.toString());
	                        	else
	                        		newLuminary.setPicture(imgUri.toString());
	                        }
	                        }
	                        break;
	                        
	                    case XmlPullParser.END_TAG:
	                        name = xpp.getName();
	                        // On an item's closing tag, only the object matching the feed type is
	                        // inserted and listed. The alumni feed falls to the final else branch.
	                        if(name.equalsIgnoreCase("item") && feedArticle != null){
	                            if (type.equalsIgnoreCase("news")){
	                            	databaseHandler.insert(feedArticle);
	                            	articles.add(feedArticle);
	                            }
	                            else if (type.equalsIgnoreCase("events"))
	                            {
	                            	databaseHandler.insertEvent(newEvent);
	                            	events.add(newEvent);
	                            }
	                            else if (type.equalsIgnoreCase("infographs"))
	                            {
	                            	databaseHandler.insertInfograph(newInfograph);
	                            	infographs.add(newInfograph);
	                            }
	                            else if (type.equalsIgnoreCase("luminaries"))
	                            {
	                            	databaseHandler.insertLuminary(newLuminary);
	                            	luminaries.add(newLuminary);
	                            }
	                            else
	                            {
	                            	databaseHandler.insertAlum(feedArticle);
	                            	articles.add(feedArticle);
	                            }
	                        }
	                        else if (name.equalsIgnoreCase("rss"))
	                        {
	                        	done = true;
	                        	break;
	                        }
	                        break;
	                }
	                // Moves past the current event. After a field branch this is usually that
	                // element's closing tag, since its text was already consumed.
	                eventType = xpp.next();
	            }
	            // The stream is closed only on the success path; an exception while parsing skips
	            // this line and the commit below.
	            stream.close();
	            //clean database
	            databaseHandler.cleanDB();
	            //commit all items by running setTransactionSuccessful
	            databaseHandler.getWritableDatabase().setTransactionSuccessful();
	        } 
			catch (MalformedURLException e) {
	        	Log.e("MalformedURLException", e.toString());
	        } catch (IOException e) {
	        	Log.e("IOException", e.toString());
	        } catch (Exception e) {
	        	Log.e("Exception", e.toString());
			}
	        finally{
	        	// Runs on success and on failure. Whether the feed's work is kept depends only on
	        	// whether setTransactionSuccessful was reached.
	        	databaseHandler.getWritableDatabase().endTransaction();
	        }
	    }
	    //done, notify UI thread that it can update itself
	    updateCurrentActivity();
	}
}

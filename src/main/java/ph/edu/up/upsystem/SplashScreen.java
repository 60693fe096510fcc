/*
 * Builds the splash screen and, only while the stored "firstTime" flag is still true, fills the
 * local database from five remote XML feeds before opening HomeActivity2. On later launches it
 * waits SPLASH_TIME_OUT and then goes straight to the home screen. The first-launch path checks
 * for a network, then either starts a Parser or shows a retry dialog. Parser at once runs an
 * HttpTask, whose doInBackground pulls each feed in turn. It parses every item into an Article,
 * Event, Infograph or Luminary, saves pictures to external storage and inserts rows through
 * DBHandler. Its onPostExecute then clears the flag and opens the home screen.
 */
package ph.edu.up.upsystem;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ScrollView;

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

public class SplashScreen extends Activity{

	/**
	 * Delay in milliseconds that postDelayed waits before leaving the splash on launches after the
	 * first.
	 */
	private static int SPLASH_TIME_OUT = 2000;
	SharedPreferences prefs;
	DBHandler databaseHandler;
	Parser xmlParser;
	ScrollView layout;
	/**
	 * Set only on the first-launch path, before connected() passes it into Parser.
	 */
	private Context myContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		layout =  (ScrollView)findViewById(R.id.splashscreen);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing key reads as true, so a fresh install takes the download path; onPostExecute
		// later stores false, so later launches take the timed path.
		if (prefs.getBoolean("firstTime", true)) {
			databaseHandler = DBHandler.getInstance(this);
			myContext = getApplicationContext();
			connected();
		}
		else{
			// The Runnable runs on the main thread after the delay; finish() removes the splash so
			// Back from the home screen does not return here.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent i = new Intent(SplashScreen.this, HomeActivity2.class); 
					startActivity(i);
					finish();
				}
			}, SPLASH_TIME_OUT);
		}
	}

	@Override
	public void onDestroy(){
		super.onDestroy();

		// setBackground only exists from Jelly Bean on, so older devices use the deprecated
		// setter; both drop the view's reference to its background drawable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
			layout.setBackgroundDrawable(null);
		else
			layout.setBackground(null);

	}
	
	public void connected(){

		// getActiveNetworkInfo returns null when no network is active, which is why the null check
		// comes before isConnected().
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

		if (activeNetwork != null && activeNetwork.isConnected()){
			// The dialog is not shown here; HttpTask's constructor shows it, and creating the
			// Parser is enough to start the whole download.
			ProgressDialog progress=new ProgressDialog(this);
			progress.setMessage("Loading...");
			xmlParser = new Parser(progress,myContext);
		}
		else{
			showAlertDialog();
		}
	}

	/**
	 * "Try Again" runs connected() again, which may bring this dialog back. Both Back and "Cancel
	 * Update" end in the cancel listener, which opens the home screen without clearing firstTime,
	 * so the next launch tries the download again.
	 */
	public void showAlertDialog(){
		new AlertDialog.Builder(this)
		.setMessage("Update check failed. Please check your internet connection.")
		.setPositiveButton("Try Again", new DialogInterface.OnClickListener (){
			public void onClick(DialogInterface dialog, int id){
				dialog.dismiss();
				connected();
			}
		})
		.setOnCancelListener(new DialogInterface.OnCancelListener(){
			//if pressed back key
			@Override
			public void onCancel(DialogInterface dialog) {
				Intent i = new Intent(SplashScreen.this, HomeActivity2.class);
				startActivity(i);
				finish();
			}
		}
				)
				.setNegativeButton("Cancel Update", new DialogInterface.OnClickListener() {
					//cancel dialog, which triggers the cancel listener
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				})
				.show();
	}

	/**
	 * Parser registers itself as the task's delegate, but its processFinish is empty, so the
	 * parsed data reaches the rest of the app only through the database rows.
	 */
	public class Parser implements AsyncResponse{
		HttpTask backgroundTask;

		public void processFinish(String output, List<Article> articles) {

		}

		/**
		 * Runs on the UI thread, which AsyncTask.execute requires; the task starts as soon as the
		 * Parser is built.
		 */
		public Parser(ProgressDialog progress, Context myContext){
			backgroundTask = new HttpTask(progress,myContext);
			backgroundTask.delegate = this;
			backgroundTask.execute();
		}

		private class HttpTask extends AsyncTask<String, Void, String>{

			public AsyncResponse delegate = null;
			List<Article> articles;
			List<Event> events;
			List<Infograph> infographs;
			List<Luminary> luminaries;
			String newsType = "";
			ProgressDialog progress;

			/**
			 * Runs on the caller's thread before doInBackground starts, so the image folder exists
			 * and the progress dialog is visible before any download begins.
			 */
			public HttpTask(ProgressDialog progress,Context myContext){
				createFolder();
				this.progress=progress;
				this.progress.show();
			}
			
			/**
			 * The two parts are joined without a separator, so filePath must start with "/", as
			 * the picture code's "/UPSystemApp/…" path does.
			 */
			public boolean fileExists(String folderPath, String filePath){
				
				File file = new File(folderPath + filePath);
				return file.exists(); 
			}

			/**
			 * mkdirs also creates any missing parent folders; its result is only printed, and
			 * later image writes fail with an IOException if the folder could not be made.
			 */
			public void createFolder() {
				String folderMain = Environment.getExternalStorageDirectory().getAbsolutePath();
				File f = new File(folderMain+"/UPSystemApp/");
				if (!f.exists()) {
					boolean success = f.mkdirs();
					System.out.println("creat dir:"+success);
				}
			}

			@Override
			protected String doInBackground(String... arg0) {
				URL wpl;
				int count = 0;
				String sourceURL = "";
				newsType = "";

				for(int i = 0; i < 5; i++){ // 5 different feed

					// Each feed gets its own transaction. setTransactionSuccessful is reached only
					// if the whole feed parses without an exception, so endTransaction in the
					// finally block rolls back just that feed's rows while earlier feeds stay
					// committed.
					databaseHandler.getWritableDatabase().beginTransaction();

					// source URL for each feed
					switch(i){

					// newsType picks which current object the shared tag handlers fill and which
					// insert runs on </item>. The news and alumni feeds both collect into a fresh
					// Article list.
					case 0:
						sourceURL = "http://www1.up.edu.ph/index.php/category/in-the-news/feed";
						newsType = "news";
						articles = new ArrayList<Article>();
						break;
					case 1:
						sourceURL = "http://alum.up.edu.ph/?feed=rss2";
						newsType = "alumni";
						articles = new ArrayList<Article>();
						break;
					case 2:
						sourceURL = "http://upsma.upitdc.edu.ph/?feed=upeventlist";
						newsType = "events";
						events = new ArrayList<Event>();
						break;
					case 3:
						sourceURL = "http://upsma.upitdc.edu.ph/?feed=infographs1";
						newsType = "infographs";
						infographs = new ArrayList<Infograph>();
						break;
					// Reached only for i == 4, the last pass of the loop.
					default:
						sourceURL = "http://upsma.upitdc.edu.ph/?feed=upluminaries";
						newsType = "luminaries";
						luminaries = new ArrayList<Luminary>();
						break;
					}

					try{
						// number of <item> tags seen in this feed
						int itemCount = 0;

						wpl = new URL (sourceURL);
						HttpURLConnection urlconnection = (HttpURLConnection) wpl.openConnection();

						urlconnection.setRequestMethod("GET");
						urlconnection.setConnectTimeout(5000);
						urlconnection.setDoOutput(false);
						urlconnection.connect();

						InputStream in = urlconnection.getInputStream();
						XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();

						XmlPullParser myparser = xmlFactoryObject.newPullParser();
						myparser.setInput(in, null);

						// The pull loop checks each event once and advances with myparser.next()
						// at the bottom. Field handlers also call next() to read their text, so
						// the event after that text, normally the field's end tag, is skipped.
						int event = myparser.getEventType();
						boolean done = false;
						// All four objects exist from the start and are renewed on every <item>,
						// so any tag can be stored whatever the feed type; the unused ones are
						// just discarded.
						Article currentArticle = new Article();
						Event currentEvent = new Event();
						Luminary currentLuminary = new Luminary();
						Infograph currentInfograph = new Infograph();
						String tag = null;
						File myPath = null;

						//parsing begins here
						while (event != XmlPullParser.END_DOCUMENT && !done){
							String name=null;

								switch (event){
								case XmlPullParser.START_DOCUMENT:
									//start
									Log.d("Status", "Start document");
									break;
								case XmlPullParser.START_TAG:
									//start tag <xyz>
									name = myparser.getName();

									// itemCount stays 0 through the channel header, so feed-level
									// tags such as the channel's own title and link are ignored
									// until the first <item>.
									if (name.equalsIgnoreCase("item")){
										//meron isang new article
										itemCount++;
										currentArticle = new Article();
										currentEvent = new Event();
										currentLuminary = new Luminary();
										currentInfograph = new Infograph();
									}

									if(itemCount != 0){ //pag nagsisimula na magbasa na ng articles

										// Each field reads the following TEXT event. If the
										// element is empty, next() lands on the end tag instead
										// and the field is stored as an empty string.
										if (name.equalsIgnoreCase("title")){ //headline/title

											String title = "";
											if (myparser.next()==XmlPullParser.TEXT) {
												title = myparser.getText();
											}
											// Every character outside letters and digits becomes
											// "_", so "Open Day 2!" gives "Open_Day_2_". The last
											// title seen is also the file name used by a later
											// <picture> tag.
											tag = title.replaceAll("[^a-zA-Z0-9]", "_");

											if (newsType.equalsIgnoreCase("infographs")){
												currentInfograph.setTitle(title);
												currentInfograph.setTag(tag);
											}

											else if (newsType.equalsIgnoreCase("events")){
												currentEvent.setTitle(title);
												currentEvent.setTag(tag);
											}

											else{
												currentArticle.setTitle(title);
												currentArticle.setTag(tag);
											}

										} 
										
										else if (name.equalsIgnoreCase("link")){ //URL of the article
											String link = "";

											if (myparser.next()==XmlPullParser.TEXT) {
												link= myparser.getText();
											}
											currentArticle.setLink(link);
										} 
										
										else if (name.equalsIgnoreCase("content:encoded")){//full content of the article

											String description = "";
											if (myparser.next()==XmlPullParser.TEXT) {

												description = myparser.getText();

											}
											currentArticle.setDescription(description);
										} 
										
										else if (name.equalsIgnoreCase("pubDate")){//date posted

											String pubDate = "";
											if (myparser.next()==XmlPullParser.TEXT) {

												pubDate = myparser.getText();

												Date date = null;

												// The input pattern reads an English day, date,
												// 24-hour time and zone. If parsing fails, date
												// stays null and the raw text is stored. Otherwise
												// it is reformatted in the device's default zone and
												// locale, with seconds dropped and a 12-hour clock,
												// so 14:30:00 becomes 02:30 PM.
												SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss zzzzz", Locale.ENGLISH);

												try {
													date = dateFormat.parse(pubDate);
												} catch (Exception e) {
													e.printStackTrace();
												}

												SimpleDateFormat output = new SimpleDateFormat("EEE, d MMM yyyy hh:mm a");
												if (date != null)
													pubDate = output.format(date);
											}
											currentArticle.setPubDate(pubDate);

										} 
										else if (name.equalsIgnoreCase("dc:creator")) {//name of the writer

											String author = "";
											if (myparser.next()==XmlPullParser.TEXT) {
												author = myparser.getText();
											}
											currentArticle.setAuthor(author);

										}

										else if (name.equalsIgnoreCase("organizer")){ //organizer of event

											String organizer = "";
											if (myparser.next()==XmlPullParser.TEXT) {
												organizer = myparser.getText();
											}
											currentEvent.setOrganizer(organizer);

										}
										
										else if (name.equalsIgnoreCase("dates")){ //date of event
											String dates = "";

											if (myparser.next()==XmlPullParser.TEXT) {
												dates = myparser.getText();
											}
											currentEvent.setDates(dates);

										}
										
										else if (name.equalsIgnoreCase("shortdescription")){ //description of event

											String sDescription = "";
											if (myparser.next()==XmlPullParser.TEXT) {
												sDescription = myparser.getText();
											}
											currentEvent.setDescription(sDescription);

										}
										
										else if (name.equalsIgnoreCase("url")){ //url of the event

											String u = "";
											if (myparser.next()==XmlPullParser.TEXT) {
												u = myparser.getText();
											}
											currentEvent.setUrl(u);
										}
										
										else if (name.equalsIgnoreCase("venue")){  //venue of event
											String venue = "";
											if (myparser.next()==XmlPullParser.TEXT) {
												venue = myparser.getText();
											}
											currentEvent.setVenue(venue);

										}

										// for luminaries
										else if (name.equalsIgnoreCase("name")){

											String name1 = "";
											if (myparser.next()==XmlPullParser.TEXT) {
												name1 = myparser.getText();
											}
											currentLuminary.setName(name1);
											// Unlike the title tag, this pattern also keeps "/",
											// so a name "A/B C" becomes "A/B_C".
											currentLuminary.setTag(name1.replaceAll("[^a-zA-Z0-9/]", "_"));
										} 

										else if (name.equalsIgnoreCase("college")){

											String college = "";
											if (myparser.next()==XmlPullParser.TEXT) {
												college = myparser.getText();
											}
											currentLuminary.setCollege(college);

										} 

										else if (name.equalsIgnoreCase("program")){

											String program = "";
											if (myparser.next()==XmlPullParser.TEXT) {
												program = myparser.getText();
											}
											currentLuminary.setProgram(program);

										} 
										
										else if (name.equalsIgnoreCase("shortbio")){

											String shortbio = "";
											if (myparser.next()==XmlPullParser.TEXT) {
												shortbio = myparser.getText();
											}
											currentLuminary.setShortbio(shortbio);

										}

										else if (name.equalsIgnoreCase("education")){

											String education = "";
											if (myparser.next()==XmlPullParser.TEXT) {
												education = myparser.getText();
											}
											currentLuminary.setEducation(education);

										} 
										
										else if (name.equalsIgnoreCase("picture")){

											String link = "";
											if (myparser.next()==XmlPullParser.TEXT) {
												link = myparser.getText();
											}
											URL photoLink;
											HttpURLConnection urlconnection1;
											try {
												String root = Environment.getExternalStorageDirectory().getAbsoluteFile().toString();
												// The image name comes from the item's last title
												// tag. A file that already exists is never
												// downloaded again, though the connection is still
												// opened first.
												String filePath = "/UPSystemApp/"+ tag + ".jpg";

												myPath = new File(root, filePath);

												photoLink = new URL(link);
												urlconnection1 = (HttpURLConnection) photoLink.openConnection();

												urlconnection1.setRequestMethod("GET");
												urlconnection1.setDoOutput(false);
												urlconnection1.connect();


												if (!fileExists(root,filePath)){
													System.out.println("Image does not exist " + myPath.getPath());

													InputStream inputStream = urlconnection1.getInputStream(); 
													FileOutputStream fos = new FileOutputStream(myPath); 
													// getContentLength returns -1 when the server sends
													// no length, so the size check after the copy never
													// deletes the file in that case.
													int totalSize = urlconnection1.getContentLength(); 
													int downloadedSize = 0; 
													byte[] buffer = new byte[1024]; 
													int bufferLength = 0; 
													//copy the image from the connection stream into the file
													try {
														while ( (bufferLength = inputStream.read(buffer)) > 0 ) { 
															fos.write(buffer, 0, bufferLength); 
															downloadedSize += bufferLength; 
														} 

														System.out.println("Successfully downloaded image");
													} finally {
														fos.close(); // Saves the thumbnail
														inputStream.close();
														// a picture cut short is dropped, so that a later load fetches it again
														if (downloadedSize < totalSize){
															myPath.delete();
														}
													}
												}
												
											} catch (MalformedURLException e) {
												e.printStackTrace();
											} catch (IOException e) {
												e.printStackTrace();
											}
											
											// myPath is set before the connection opens, so the
											// stored URI points at the expected local file even
											// when the download failed. Pictures from any feed
											// other than infographs go to the Luminary object.
											String imageURI = Uri.fromFile(myPath).toString();

											if (newsType.equalsIgnoreCase("infographs")){
												currentInfograph.setPicture(imageURI);
											}
											else {

												currentLuminary.setPicture(imageURI);

											}	
										}
									}

									break;  
								case XmlPullParser.END_TAG:

									//end tag </xyz>
									name = myparser.getName();

									// On </item> the filled object is inserted and kept in its
									// list. count becomes that list's size, so at the end it holds
									// the item total of the last feed that stored at least one
									// item.
									if ((name.equalsIgnoreCase("item")) && (currentArticle!= null)){

										if(newsType.equalsIgnoreCase("news")){ //insert item(article) to database

											databaseHandler.insert(currentArticle);
											articles.add(currentArticle);
											count = articles.size();

										}

										else if (newsType.equalsIgnoreCase("events")){ //insert event to database

											databaseHandler.insertEvent(currentEvent);

											events.add(currentEvent);
											count = events.size();

										}
										else if (newsType.equalsIgnoreCase("infographs")){ //insert infographic to database

											databaseHandler.insertInfograph(currentInfograph);

											infographs.add(currentInfograph);
											count = infographs.size();

										}
										else if (newsType.equalsIgnoreCase("luminaries")){

											databaseHandler.insertLuminary(currentLuminary);

											luminaries.add(currentLuminary);
											count = luminaries.size();

										}
										else { //insert alumni to database

											databaseHandler.insertAlum(currentArticle);
											articles.add(currentArticle);
											count = articles.size();

										}

									}
									else if (name.equalsIgnoreCase("rss")){
										done = true;
									}
									break;
								}
							event = myparser.next();

						}//while end
						in.close();

						databaseHandler.getWritableDatabase().setTransactionSuccessful();
					}

					catch(MalformedURLException e){
						Log.e("MalformedURLException", e.toString());
					}
					catch(IOException e){
						Log.e("IOException", e.toString());	
					}
					catch(Exception e){
						Log.e("Exception", e.toString());
					}
					finally{
						databaseHandler.getWritableDatabase().endTransaction();
					}

				}//for end
				// This call runs on the background thread. The articles field then refers to the
				// list made by the alumni pass, the last one to create an Article list.
				String str = Integer.toString(count);
				delegate.processFinish(str, articles);
				return str;

			}

			@Override
			protected void onPostExecute(String str){
				// Runs on the UI thread after all five feeds, whether or not any of them failed.
				// firstTime is set false even when a feed's rows were rolled back, and commit()
				// writes it before the home screen opens.
				databaseHandler.cleanDB();
				
				progress.dismiss();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("firstTime", false);
				editor.commit();
				
				Intent i = new Intent(SplashScreen.this, HomeActivity2.class);
				startActivity(i);
				finish();
			}
		}
	}

}

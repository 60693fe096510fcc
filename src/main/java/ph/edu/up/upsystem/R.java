package ph.edu.up.upsystem;

public final class R {
	public static final class array{
		public static final int image_campus_name = 0x7f070000;
		public static final int campus_name = 0x7f070001;
		public static final int campus_website = 0x7f070002;
		public static final int campus_about = 0x7f070003;
		public static final int campus_chancellor = 0x7f070004;
		public static final int campus_trunkline = 0x7f070005;
		public static final int campus_email = 0x7f070006;
		public static final int campus_address = 0x7f070007;
		public static final int office_name1 = 0x7f070008;
		public static final int office_name2 = 0x7f070009;
		public static final int office_description1 = 0x7f07000a;
		public static final int office_description2 = 0x7f07000b;
		public static final int office_head1 = 0x7f07000c;
		public static final int office_head2 = 0x7f07000d;
		public static final int office_address1 = 0x7f07000e;
		public static final int office_address2 = 0x7f07000f;
		public static final int office_email1 = 0x7f070010;
		public static final int office_email2 = 0x7f070011;
		public static final int office_telephone1 = 0x7f070012;
		public static final int office_telephone2 = 0x7f070013;
		public static final int office_url1 = 0x7f070014;
		public static final int office_url2 = 0x7f070015;
		public static final int admission_menu = 0x7f070016;
		public static final int admission_text = 0x7f070017;
		public static final int office_name = 0x7f070018;
		public static final int office_description = 0x7f070019;
		public static final int office_head = 0x7f07001a;
		public static final int office_address = 0x7f07001b;
		public static final int office_email = 0x7f07001c;
		public static final int office_telephone = 0x7f07001d;
		public static final int office_url = 0x7f07001e;

	}
	public static final class dimen{
		public static final int activity_horizontal_margin=0x7f050000;
		public static final int activity_vertical_margin=0x7f050001;
		public static final int campaign_textfontsize=0x7f050002;
	}
	
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
        public static final int fontName=0x7f010002;
    };

    public static final class styleable {
        public static final int[] ButtonBarContainerTheme={
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link ph.edu.up.upsystem.R.attr#buttonBarButtonStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
        */
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle=1;
        /**
          <p>This symbol is the offset where the {@link ph.edu.up.upsystem.R.attr#buttonBarStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.
        */
        public static final int ButtonBarContainerTheme_buttonBarStyle=0;
        public static final int[] TextViewRoboto={
            0x7f010002
        };
        public static final int TextViewRoboto_fontName=0;
    };

	public static final class menu{
		public static final int home_activity2=0x7f090003;
		public static final int events_view=0x7f090002;
		public static final int activity_fullscreen = 0x7f090001;
		public static final int activity_admission_view = 0x7f090000;
		public static final int splash_screen = 0x7f090005;
		public static final int luminary_view = 0x7f090004;
	}
	public static final class id{
		public static final int menu_settings = 0x7f0a006f;
		public static final int campusName = 0x7f0a006e;
		public static final int campusImage = 0x7f0a006d;
		public static final int action_settings = 0x7f0a0070;
		public static final int eup_logo = 0x7f0a001a;
		public static final int campus_chancellor_content = 0x7f0a0012;
		public static final int campus_chancellor = 0x7f0a0011;
		public static final int layout = 0x7f0a000c;
		public static final int webkit = 0x7f0a000b;
		public static final int webviewContainer = 0x7f0a000a;
		public static final int author = 0x7f0a0009;
		public static final int content = 0x7f0a0005;
		public static final int back_button = 0x7f0a0001;
		public static final int title = 0x7f0a0002;
		public static final int admissionview = 0x7f0a0000;
		public static final int alumni_layout = 0x7f0a0006;
		public static final int listview = 0x7f0a0007;
		public static final int calendarlayout = 0x7f0a0036;
		public static final int tv_organizer_content = 0x7f0a0024;
		public static final int tv_organizer = 0x7f0a0023;
		public static final int newscounter = 0x7f0a002a;
		public static final int stamp1 = 0x7f0a001c;
		public static final int news1 = 0x7f0a001b;
		public static final int tv_where_content = 0x7f0a0022;
		public static final int tv_when_content = 0x7f0a0020;
		public static final int tv_when = 0x7f0a001f;
		public static final int listviewevents = 0x7f0a001e;
		public static final int homeactivity = 0x7f0a0027;
		public static final int news = 0x7f0a0029;
		public static final int officeslayout = 0x7f0a0031;
		public static final int campuses = 0x7f0a0030;
		public static final int luminarieslayout = 0x7f0a002d;
		public static final int eup = 0x7f0a0033;
		public static final int alumnilayout = 0x7f0a002b;
		public static final int infographslayout = 0x7f0a0034;
		public static final int offices = 0x7f0a0032;
		public static final int infographs = 0x7f0a0035;
		public static final int calendar = 0x7f0a0037;
		public static final int admission = 0x7f0a0039;
		public static final int campuseslayout = 0x7f0a002f;
		public static final int alumni = 0x7f0a002c;
		public static final int admissionlayout = 0x7f0a0038;
		public static final int eventslayout = 0x7f0a001d;
		public static final int campus_about_content=0x7f0a0010;
		public static final int campus_about=0x7f0a000f;
		public static final int euplayout=0x7f0a0019;
		public static final int admissionlink=0x7f0a0003;
		public static final int admission_col=0x7f0a0055;
		public static final int alumniarticles = 0x7f0a0056;
		public static final int alumnidate = 0x7f0a0057;
		public static final int alumniview_layout = 0x7f0a0008;
		public static final int articles = 0x7f0a0069;
		public static final int campus_address = 0x7f0a0013;
		public static final int campus_address_content = 0x7f0a0014;
		public static final int campus_contact = 0x7f0a0015;
		public static final int campus_contact_content = 0x7f0a0016;
		public static final int campus_email = 0x7f0a0017;
		public static final int campus_email_content = 0x7f0a0018;
		public static final int col1 = 0x7f0a006b;
		public static final int col2 = 0x7f0a006c;
		public static final int college = 0x7f0a0068;
		public static final int compositecells = 0x7f0a003c;
		public static final int date = 0x7f0a006a;
		public static final int eventdates = 0x7f0a0059;
		public static final int eventname = 0x7f0a0058;
		public static final int eventvenue = 0x7f0a005a;
		public static final int header = 0x7f0a003a;
		public static final int image1 = 0x7f0a005b;
		public static final int image10 = 0x7f0a0064;
		public static final int image2 = 0x7f0a005c;
		public static final int image3 = 0x7f0a005d;
		public static final int image4 = 0x7f0a005e;
		public static final int image5 = 0x7f0a005f;
		public static final int image6 = 0x7f0a0060;
		public static final int image7 = 0x7f0a0061;
		public static final int image8 = 0x7f0a0062;
		public static final int image9 = 0x7f0a0063;
		public static final int listview2 = 0x7f0a004a;
		public static final int lum_bio = 0x7f0a0043;
		public static final int lum_bio_content = 0x7f0a0044;
		public static final int lum_college = 0x7f0a0041;
		public static final int lum_college_content = 0x7f0a0042;
		public static final int lum_educ = 0x7f0a0045;
		public static final int lum_educ_content = 0x7f0a0046;
		public static final int lum_img = 0x7f0a003d;
		public static final int lum_name = 0x7f0a003e;
		public static final int lum_program = 0x7f0a003f;
		public static final int lum_program_content = 0x7f0a0040;
		public static final int luminaries = 0x7f0a002e;
		public static final int luminary_img = 0x7f0a0065;
		public static final int name = 0x7f0a0066;
		public static final int news_layout = 0x7f0a0048;
		public static final int newslayout = 0x7f0a0028;
		public static final int newsview_layout = 0x7f0a0049;
		public static final int pager = 0x7f0a003b;
		public static final int program = 0x7f0a0067;
		public static final int share = 0x7f0a0004;
		public static final int splashscreen = 0x7f0a0047;
		public static final int tv_about = 0x7f0a004b;
		public static final int tv_about_content = 0x7f0a004c;
		public static final int tv_address_content = 0x7f0a0050;
		public static final int tv_chancellor = 0x7f0a004d;
		public static final int tv_chancellor_content = 0x7f0a004e;
		public static final int tv_email = 0x7f0a0053;
		public static final int tv_email_content = 0x7f0a0054;
		public static final int tv_eventdescription = 0x7f0a0025;
		public static final int tv_eventdescription_content = 0x7f0a0026;
		public static final int tv_history = 0x7f0a004f;
		public static final int tv_link = 0x7f0a000e;
		public static final int tv_name = 0x7f0a000d;
		public static final int tv_tel = 0x7f0a0051;
		public static final int tv_telephone_content = 0x7f0a0052;
		public static final int tv_where = 0x7f0a0021;
	}
	public static final class color{
		public static final int black_overlay=0x7f040000;
	}
	public static final class drawable{
		public static final int admission = 0x7f020000;
		public static final int alumni = 0x7f020001;
		public static final int baguio = 0x7f020002;
		public static final int cafe = 0x7f020003;
		public static final int cebu = 0x7f020004;
		public static final int diliman = 0x7f020005;
		public static final int eup = 0x7f020006;
		public static final int euplogo = 0x7f020007;
		public static final int events = 0x7f020008;
		public static final int home = 0x7f020009;
		public static final int ic_launcher = 0x7f02000a;
		public static final int lb = 0x7f02000b;
		public static final int manila = 0x7f02000c;
		public static final int mindanao = 0x7f02000d;
		public static final int navigation_back = 0x7f02000e;
		public static final int news = 0x7f02000f;
		public static final int offices = 0x7f020010;
		public static final int openu = 0x7f020011;
		public static final int placeholder = 0x7f020012;
		public static final int splashscreen = 0x7f020013;
		public static final int visayas = 0x7f020014;
		public static final int white_color = 0x7f020015;
	}
	public static final class layout{
		public static final int offices2=0x7f030019;
		public static final int news=0x7f030017;
		public static final int infograph_fragment_section=0x7f030015;
		public static final int events=0x7f030014;
		public static final int admission=0x7f030011;
		public static final int alumni=0x7f030013;
		public static final int activity_fullscreen = 0x7f030007;
		public static final int activity_admission_view = 0x7f030000;
		public static final int activity_offices_view = 0x7f030010;
		public static final int activity_home_activity2 = 0x7f030008;
		public static final int activity_events_view = 0x7f030006;
		public static final int activity_news_view = 0x7f03000e;
		public static final int activity_alumni = 0x7f030001;
		public static final int activity_alumni_view = 0x7f030002;
		public static final int activity_campuses_view = 0x7f030003;
		public static final int activity_eup = 0x7f030004;
		public static final int activity_events = 0x7f030005;
		public static final int activity_infographs = 0x7f030009;
		public static final int activity_luminaries2 = 0x7f03000a;
		public static final int activity_luminary_view = 0x7f03000b;
		public static final int activity_main = 0x7f03000c;
		public static final int activity_news = 0x7f03000d;
		public static final int activity_offices = 0x7f03000f;
		public static final int admission_menu = 0x7f030012;
		public static final int luminaries = 0x7f030016;
		public static final int offices = 0x7f030018;
		public static final int viewpager_item = 0x7f03001a;
		public static final int viewpager_main = 0x7f03001b;
		
		
	}
	public static final class string {
		public static final int offices_title_1 = 0x7f060003;
		public static final int offices_title_2 = 0x7f060004;
		public static final int offices_title_3 = 0x7f060005;
		public static final int offices_title_4 = 0x7f060006;
		public static final int offices_title_5 = 0x7f060007;
		public static final int events_title_3 = 0x7f06000a;
		public static final int events_title_4 = 0x7f06000b;
		public static final int events_title_2 = 0x7f060009;
		public static final int events_title_1 = 0x7f060008;
		public static final int menu1 = 0x7f06000c;
		public static final int menu2 = 0x7f06000d;
		public static final int menu3 = 0x7f06000e;
		public static final int menu4 = 0x7f06000f;
		public static final int menu5 = 0x7f060010;
		public static final int menu6 = 0x7f060011;
		public static final int menu7 = 0x7f060012;
		public static final int menu8 = 0x7f060013;
		public static final int menu9 = 0x7f060014;
		public static final int action_settings = 0x7f06001b;
		public static final int admission = 0x7f060029;
		public static final int admission_link = 0x7f060018;
		public static final int app_id = 0x7f060027;
		public static final int app_name = 0x7f060019;
		public static final int backbutton = 0x7f060000;
		public static final int eup = 0x7f06002a;
		public static final int eup_link = 0x7f060016;
		public static final int eup_title = 0x7f060015;
		public static final int euplogo = 0x7f060002;
		public static final int hello_world = 0x7f06001c;
		public static final int share = 0x7f060001;
		public static final int title_activity_admission_view = 0x7f060025;
		public static final int title_activity_alumni = 0x7f06001d;
		public static final int title_activity_alumni_view = 0x7f06001e;
		public static final int title_activity_calendar = 0x7f060024;
		public static final int title_activity_campuses = 0x7f060021;
		public static final int title_activity_eup = 0x7f06001f;
		public static final int title_activity_events_view = 0x7f06002c;
		public static final int title_activity_home_activity2 = 0x7f06002d;
		public static final int title_activity_infographs = 0x7f060023;
		public static final int title_activity_luminaries = 0x7f060020;
		public static final int title_activity_luminary_view = 0x7f060028;
		public static final int title_activity_news_view = 0x7f06001a;
		public static final int title_activity_offices = 0x7f060022;
		public static final int title_activity_offices_view = 0x7f060026;
		public static final int title_activity_splash_screen = 0x7f06002b;
		public static final int upcat = 0x7f060017;
		
	}
	
	public static final class style{
		public static final int WebView = 0x7f080016;
		public static final int AppBaseTheme = 0x7f080029;
		public static final int BackButton = 0x7f080017;
		public static final int Body = 0x7f08001e;
		public static final int ArticleListView = 0x7f08001a;
		public static final int ViewContainer=0x7f080003;
		public static final int ScrollView=0x7f080002;
		public static final int PageHeader=0x7f080001;
	    public static final int RevisedTitle=0x7f080005;
	    public static final int NewKeepRight=0x7f080019;
	    public static final int WebViewContainer = 0x7f080015;
	    public static final int Link = 0x7f080012;
	    public static final int TitleDetailLayout = 0x7f080011;
	    public static final int Menu = 0x7f080010;
	    public static final int CampusMainTitle=0x7f080007;
	    public static final int CampusDetails=0x7f080009;
	    public static final int AdmissionCell = 0x7f080022;
	    public static final int CampusName = 0x7f08001f;
	    public static final int CampusTitle = 0x7f080008;
	    public static final int EventsCell = 0x7f08000d;
	    public static final int EventsDetails = 0x7f08000f;
	    public static final int EventsTitle = 0x7f08000e;
	    public static final int FullscreenActionBarStyle = 0x7f08002b;
	    public static final int FullscreenTheme = 0x7f08002a;
	    public static final int KeepRight = 0x7f080004;
	    public static final int LumCell = 0x7f080021;
	    public static final int LumContainer = 0x7f080020;
	    public static final int LumDetails = 0x7f080024;
	    public static final int LumImg = 0x7f080026;
	    public static final int LumTitle = 0x7f080023;
	    public static final int MenuBubble = 0x7f08001b;
	    public static final int MenuItem = 0x7f080018;
	    public static final int NewStamp = 0x7f080006;
	    public static final int OfficesDetails = 0x7f08000c;
	    public static final int OfficesListViewLeft = 0x7f080027;
	    public static final int OfficesListViewRight = 0x7f080028;
	    public static final int OfficesMainTitle = 0x7f08000a;
	    public static final int OfficesTitle = 0x7f08000b;
	    public static final int SectionHeader = 0x7f080000;
	    public static final int Share = 0x7f080014;
	    public static final int ShareContainer = 0x7f080013;
	    public static final int Stamp = 0x7f08001d;
	    public static final int Title = 0x7f08001c;
	    public static final int eupLink = 0x7f080025;
	}
}

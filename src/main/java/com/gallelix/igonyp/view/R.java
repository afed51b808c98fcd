package com.gallelix.igonyp.view;

public final class R {
    public static final class attr {
        public static final int direction=0x7f010000;
        public static final int handle=0x7f010001;
        public static final int content=0x7f010002;
        public static final int bottomOffset=0x7f010003;
        public static final int topOffset=0x7f010004;
        public static final int allowSingleTap=0x7f010005;
        public static final int animateOnClick=0x7f010006;
        public static final int vpiCirclePageIndicatorStyle=0x7f010007;
        public static final int centered=0x7f010008;
        public static final int selectedColor=0x7f010009;
        public static final int strokeWidth=0x7f01000a;
        public static final int unselectedColor=0x7f01000b;
        public static final int fillColor=0x7f01000c;
        public static final int pageColor=0x7f01000d;
        public static final int radius=0x7f01000e;
        public static final int snap=0x7f01000f;
        public static final int strokeColor=0x7f010010;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f080000;
        public static final int default_circle_indicator_snap=0x7f080001;
    }
    public static final class color {
        public static final int default_circle_indicator_fill_color=0x7f090000;
        public static final int default_circle_indicator_page_color=0x7f090001;
        public static final int default_circle_indicator_stroke_color=0x7f090002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int default_circle_indicator_radius=0x7f070002;
        public static final int default_circle_indicator_stroke_width=0x7f070003;
    }
    public static final class drawable {
        public static final int amenities_sporttab1=0x7f020000;
        public static final int amenities_sporttab2=0x7f020001;
        public static final int ar_button10a=0x7f020002;
        public static final int ar_button11a=0x7f020003;
        public static final int ar_button12a=0x7f020004;
        public static final int ar_button14a=0x7f020005;
        public static final int ar_button17b=0x7f020006;
        public static final int ar_button18a=0x7f020007;
        public static final int ar_button19a=0x7f020008;
        public static final int ar_button20a=0x7f020009;
        public static final int ar_button_16a=0x7f02000a;
        public static final int axs=0x7f02000b;
        public static final int axs2=0x7f02000c;
        public static final int bg_ar=0x7f02000d;
        public static final int bg_last=0x7f02000e;
        public static final int bg_lastbutton=0x7f02000f;
        public static final int bg_map=0x7f020010;
        public static final int bg_pg1=0x7f020011;
        public static final int bg_pg2=0x7f020012;
        public static final int bg_pg3=0x7f020013;
        public static final int bg_pg4=0x7f020014;
        public static final int bg_pg5=0x7f020015;
        public static final int bg_pg6=0x7f020016;
        public static final int bg_pg7=0x7f020017;
        public static final int bg_pg8=0x7f020018;
        public static final int bg_pg9=0x7f020019;
        public static final int bookstore=0x7f02001a;
        public static final int bookstore2=0x7f02001b;
        public static final int busstops=0x7f02001c;
        public static final int button1=0x7f02001d;
        public static final int button10a=0x7f02001e;
        public static final int button10b=0x7f02001f;
        public static final int button11a=0x7f020020;
        public static final int button11b=0x7f020021;
        public static final int button12a=0x7f020022;
        public static final int button12b=0x7f020023;
        public static final int button13b=0x7f020024;
        public static final int button14a=0x7f020025;
        public static final int button14b=0x7f020026;
        public static final int button15a=0x7f020027;
        public static final int button15b=0x7f020028;
        public static final int button16a=0x7f020029;
        public static final int button16b=0x7f02002a;
        public static final int button17a=0x7f02002b;
        public static final int button17b=0x7f02002c;
        public static final int button2=0x7f02002d;
        public static final int button3=0x7f02002e;
        public static final int button4=0x7f02002f;
        public static final int button5=0x7f020030;
        public static final int button6=0x7f020031;
        public static final int button_cck=0x7f020032;
        public static final int button_cck1=0x7f020033;
        public static final int button_dirnext=0x7f020034;
        public static final int button_dirprev=0x7f020035;
        public static final int button_food=0x7f020036;
        public static final int button_hougang=0x7f020037;
        public static final int button_hougang1=0x7f020038;
        public static final int button_indoor1=0x7f020039;
        public static final int button_indoor1a=0x7f02003a;
        public static final int button_jurong=0x7f02003b;
        public static final int button_jurong1=0x7f02003c;
        public static final int button_outdoor1=0x7f02003d;
        public static final int button_outdoor1a=0x7f02003e;
        public static final int button_services=0x7f02003f;
        public static final int button_sport=0x7f020040;
        public static final int button_street=0x7f020041;
        public static final int button_tampines=0x7f020042;
        public static final int button_tampines1=0x7f020043;
        public static final int button_viewmap=0x7f020044;
        public static final int button_woodland=0x7f020045;
        public static final int button_woodland1=0x7f020046;
        public static final int buttonbus=0x7f020047;
        public static final int buttonbus1=0x7f020048;
        public static final int buttonmrt=0x7f020049;
        public static final int buttonmrt1=0x7f02004a;
        public static final int buttonshuttle=0x7f02004b;
        public static final int buttonshuttle1=0x7f02004c;
        public static final int campus_icon=0x7f02004d;
        public static final int cheers=0x7f02004e;
        public static final int cheers2=0x7f02004f;
        public static final int childcare=0x7f020050;
        public static final int childcare2=0x7f020051;
        public static final int comingsoon=0x7f020052;
        public static final int comingsoon2=0x7f020053;
        public static final int correctcirclegray=0x7f020054;
        public static final int correctcirclegreen=0x7f020055;
        public static final int dbs=0x7f020056;
        public static final int dbs2=0x7f020057;
        public static final int departure_time_cck=0x7f020058;
        public static final int departure_time_hougang=0x7f020059;
        public static final int departure_time_jurong=0x7f02005a;
        public static final int departure_time_tampines=0x7f02005b;
        public static final int departure_time_woodland=0x7f02005c;
        public static final int digi=0x7f02005d;
        public static final int digi2=0x7f02005e;
        public static final int down=0x7f02005f;
        public static final int down2=0x7f020060;
        public static final int ecanteen=0x7f020061;
        public static final int ecanteen2=0x7f020062;
        public static final int elephant64=0x7f020063;
        public static final int getthere_cck_tab=0x7f020064;
        public static final int getthere_hougang_tab=0x7f020065;
        public static final int getthere_jurong_tab=0x7f020066;
        public static final int getthere_tampines_tab=0x7f020067;
        public static final int getthere_woodland_tab=0x7f020068;
        public static final int gettheretab0=0x7f020069;
        public static final int gettheretab1=0x7f02006a;
        public static final int gettheretab2=0x7f02006b;
        public static final int hippopotamus64=0x7f02006c;
        public static final int hotshot=0x7f02006d;
        public static final int hotshot2=0x7f02006e;
        public static final int icon=0x7f02006f;
        public static final int icon2=0x7f020070;
        public static final int icon3=0x7f020071;
        public static final int icon4=0x7f020072;
        public static final int icon6=0x7f020073;
        public static final int icon_phone=0x7f020074;
        public static final int incorrectcirclegray=0x7f020075;
        public static final int incorrectcirclered=0x7f020076;
        public static final int infoboxblue=0x7f020077;
        public static final int infoboxblue2=0x7f020078;
        public static final int infogray=0x7f020079;
        public static final int intro=0x7f02007a;
        public static final int invisible=0x7f02007b;
        public static final int koufu=0x7f02007c;
        public static final int koufu2=0x7f02007d;
        public static final int lcafe=0x7f02007e;
        public static final int lcafe2=0x7f02007f;
        public static final int list_bg=0x7f020080;
        public static final int logo=0x7f020081;
        public static final int logosmall=0x7f020082;
        public static final int lrez=0x7f020083;
        public static final int lrez2=0x7f020084;
        public static final int mac=0x7f020085;
        public static final int mac2=0x7f020086;
        public static final int map=0x7f020087;
        public static final int map_assist=0x7f020088;
        public static final int map_icon_aed=0x7f020089;
        public static final int map_icon_carpark=0x7f02008a;
        public static final int map_icon_food=0x7f02008b;
        public static final int map_icon_phone=0x7f02008c;
        public static final int mapdotblue=0x7f02008d;
        public static final int mapdotgreen=0x7f02008e;
        public static final int mapdotred=0x7f02008f;
        public static final int mapdotyellow=0x7f020090;
        public static final int minuscirclegray=0x7f020091;
        public static final int north=0x7f020092;
        public static final int north2=0x7f020093;
        public static final int ocbc=0x7f020094;
        public static final int ocbc2=0x7f020095;
        public static final int onemap_logo=0x7f020096;
        public static final int oven=0x7f020097;
        public static final int oven2=0x7f020098;
        public static final int p1=0x7f020099;
        public static final int p2=0x7f02009a;
        public static final int p3=0x7f02009b;
        public static final int panda64=0x7f02009c;
        public static final int penguin64=0x7f02009d;
        public static final int pg4_button1=0x7f02009e;
        public static final int pg4_table=0x7f02009f;
        public static final int photobooth=0x7f0200a0;
        public static final int photobooth2=0x7f0200a1;
        public static final int photocopy=0x7f0200a2;
        public static final int photocopy2=0x7f0200a3;
        public static final int photocopyc=0x7f0200a4;
        public static final int photocopyc2=0x7f0200a5;
        public static final int photocopyd=0x7f0200a6;
        public static final int photocopyd2=0x7f0200a7;
        public static final int photocopyh=0x7f0200a8;
        public static final int photocopyh2=0x7f0200a9;
        public static final int photocopylib=0x7f0200aa;
        public static final int photocopylib2=0x7f0200ab;
        public static final int photocopyr=0x7f0200ac;
        public static final int photocopyr2=0x7f0200ad;
        public static final int pluscirclegray=0x7f0200ae;
        public static final int postbox=0x7f0200af;
        public static final int postbox2=0x7f0200b0;
        public static final int pushpin=0x7f0200b1;
        public static final int questionboxgray=0x7f0200b2;
        public static final int questioncircleblue=0x7f0200b3;
        public static final int questioncirclegray=0x7f0200b4;
        public static final int sam=0x7f0200b5;
        public static final int sam2=0x7f0200b6;
        public static final int services_box1=0x7f0200b7;
        public static final int services_box1a=0x7f0200b8;
        public static final int services_box2=0x7f0200b9;
        public static final int services_box2a=0x7f0200ba;
        public static final int services_box2a_big=0x7f0200bb;
        public static final int south=0x7f0200bc;
        public static final int south2=0x7f0200bd;
        public static final int spaceship=0x7f0200be;
        public static final int splash=0x7f0200bf;
        public static final int sports_bar=0x7f0200c0;
        public static final int starboxgreen=0x7f0200c1;
        public static final int starcirclegray=0x7f0200c2;
        public static final int starcirclegreen=0x7f0200c3;
        public static final int studio=0x7f0200c4;
        public static final int studio2=0x7f0200c5;
        public static final int subway=0x7f0200c6;
        public static final int subway2=0x7f0200c7;
        public static final int table=0x7f0200c8;
        public static final int table_shuttle_op_date=0x7f0200c9;
        public static final int tcafe=0x7f0200ca;
        public static final int tcafe2=0x7f0200cb;
        public static final int up=0x7f0200cc;
        public static final int up2=0x7f0200cd;
        public static final int warningcirclegray=0x7f0200ce;
        public static final int warningcirclered=0x7f0200cf;
    }
    public static final class id {
        public static final int ImageView01=0x7f0b0033;
        public static final int EditText01=0x7f0b0060;
        public static final int errorText=0x7f0b0061;
        public static final int errorMailButton=0x7f0b0062;
        public static final int LinearLayout01=0x7f0b0030;
        public static final int LinearLayout03=0x7f0b0038;
        public static final int ScrollView01=0x7f0b0036;
        public static final int TextView01=0x7f0b0037;
        public static final int dialogTestButton=0x7f0b0034;
        public static final int LinearLayout02=0x7f0b0031;
        public static final int LinearLayout04=0x7f0b0032;
        public static final int LinearLayout05=0x7f0b0035;
        public static final int sBottom=0x7f0b0054;
        public static final int LinLay_bottom=0x7f0b0055;
        public static final int LLA_bottom=0x7f0b004d;
        public static final int RelativeLayout01=0x7f0b0057;
        public static final int LinLay_bottomRight=0x7f0b0056;
        public static final int IconWrapperView=0x7f0b0058;
        public static final int InfosWrapperView=0x7f0b0059;
        public static final int IconView=0x7f0b005d;
        public static final int LongDescrView=0x7f0b005c;
        public static final int InfoSpacer=0x7f0b005b;
        public static final int ShortDescrView=0x7f0b005a;
        public static final int demoScreenLinView=0x7f0b005f;
        public static final int outerDemoLinLay=0x7f0b005e;
        public static final int LinLay_top=0x7f0b004c;
        public static final int LLA_top=0x7f0b004a;
        public static final int sTop=0x7f0b004b;
        public static final int LinLay_right=0x7f0b0053;
        public static final int LLA_right=0x7f0b0051;
        public static final int sRight=0x7f0b0052;
        public static final int LinLay_left=0x7f0b0050;
        public static final int LLA_left=0x7f0b004e;
        public static final int sLeft=0x7f0b004f;
        public static final int ok_button=0x7f0b0039;
        public static final int calloutTitle=0x7f0b003a;
        public static final int calloutLocation=0x7f0b003b;
        public static final int calloutStreet=0x7f0b003c;
        public static final int campusLayout=0x7f0b003d;
        public static final int panelCampus=0x7f0b003e;
        public static final int indicatorCampus=0x7f0b003f;
        public static final int campus1Title=0x7f0b0040;
        public static final int campusList=0x7f0b0041;
        public static final int campus2Title=0x7f0b0042;
        public static final int amkAve5=0x7f0b0043;
        public static final int amkAve9=0x7f0b0045;
        public static final int amkAve5Overhead=0x7f0b0046;
        public static final int fountainPlaza=0x7f0b0047;
        public static final int amkAve8=0x7f0b0044;
        public static final int amkAve8Motocycle=0x7f0b0048;
        public static final int main_view=0x7f0b0049;
        public static final int aboutLayout=0x7f0b0004;
        public static final int topToBottom=0x7f0b0003;
        public static final int rightToLeft=0x7f0b0002;
        public static final int bottomToTop=0x7f0b0000;
        public static final int leftToRight=0x7f0b0001;
        public static final int email=0x7f0b0005;
        public static final int awfa_layout=0x7f0b0006;
        public static final int awfa_image=0x7f0b0007;
        public static final int linearLayout1=0x7f0b0008;
        public static final int awfa_accText=0x7f0b0009;
        public static final int awfa_steps=0x7f0b000a;
        public static final int awfa_warning=0x7f0b000b;
        public static final int progressBar1=0x7f0b000c;
        public static final int scrollview=0x7f0b000d;
        public static final int radioLocation=0x7f0b000e;
        public static final int rbtn_woodland=0x7f0b000f;
        public static final int rbtn_hougang=0x7f0b0010;
        public static final int rbtn_tampines=0x7f0b0011;
        public static final int rbtn_jurong=0x7f0b0012;
        public static final int rbtn_cck=0x7f0b0013;
        public static final int getThereLocationTab_main=0x7f0b0014;
        public static final int getThereLocationTab_woodland=0x7f0b0015;
        public static final int getThereLocationTab_hougang=0x7f0b0016;
        public static final int getThereLocationTab_tampines=0x7f0b0017;
        public static final int getThereLocationTab_jurong=0x7f0b0018;
        public static final int getThereLocationTab_cck=0x7f0b0019;
        public static final int amenitiesLayout=0x7f0b001a;
        public static final int amenitiesSports=0x7f0b001b;
        public static final int amenitiesFood=0x7f0b001c;
        public static final int amenitiesServices=0x7f0b001d;
        public static final int amenitiesListLayout=0x7f0b001e;
        public static final int layoutMain=0x7f0b0020;
        public static final int txtTitle=0x7f0b0021;
        public static final int layoutSmall=0x7f0b0022;
        public static final int imgIconSmall=0x7f0b0023;
        public static final int txtDescSmall=0x7f0b0024;
        public static final int layoutBig=0x7f0b0025;
        public static final int imgIconBig=0x7f0b0026;
        public static final int viewMap=0x7f0b0027;
        public static final int txtDescBig=0x7f0b0028;
        public static final int layoutPhone=0x7f0b0029;
        public static final int callPhone=0x7f0b002a;
        public static final int amenitiesSportLayout=0x7f0b002b;
        public static final int amenitiesSportTab1=0x7f0b002c;
        public static final int amenitiesSportTab2=0x7f0b002e;
        public static final int sportListIndoor=0x7f0b002d;
        public static final int sportListOutdoor=0x7f0b002f;
        public static final int myAmenitiesList=0x7f0b001f;
        public static final int infoScreenScrollview=0x7f0b006a;
        public static final int introImage=0x7f0b006e;
        public static final int introScroll=0x7f0b006c;
        public static final int introLayout=0x7f0b006b;
        public static final int introHeader=0x7f0b006d;
        public static final int introDesc=0x7f0b006f;
        public static final int intro=0x7f0b0073;
        public static final int listIcon=0x7f0b0071;
        public static final int listTitle=0x7f0b0070;
        public static final int mainLayout=0x7f0b0072;
        public static final int campusInfo=0x7f0b0074;
        public static final int amenities=0x7f0b0076;
        public static final int getThere=0x7f0b0075;
        public static final int about=0x7f0b0077;
        public static final int getthereScroll=0x7f0b0064;
        public static final int getthereTab1=0x7f0b0065;
        public static final int getthereMap=0x7f0b0066;
        public static final int getthereTab2=0x7f0b0067;
        public static final int getthereScroll1=0x7f0b0069;
        public static final int getthereTable=0x7f0b0068;
        public static final int searchLayout=0x7f0b007b;
        public static final int indicatorContainer=0x7f0b007a;
        public static final int mainContainer=0x7f0b0078;
        public static final int panelContainer=0x7f0b0079;
        public static final int searchET=0x7f0b007c;
        public static final int searchList=0x7f0b007d;
        public static final int searchResult=0x7f0b007e;
        public static final int splashLayout=0x7f0b007f;
        public static final int button1=0x7f0b0080;
        public static final int gameElementView1=0x7f0b0082;
        public static final int button3=0x7f0b0081;
        public static final int radarView1=0x7f0b0083;
        public static final int button2=0x7f0b0085;
        public static final int gameElementView2=0x7f0b0084;
        public static final int oneMap=0x7f0b0087;
        public static final int mapLayout=0x7f0b0086;
        public static final int mapRouteBar=0x7f0b0088;
        public static final int mapRouteMessage=0x7f0b0089;
        public static final int mapRouteProgress=0x7f0b008a;
        public static final int mapStepGuide=0x7f0b008b;
        public static final int mapStepPrev=0x7f0b008c;
        public static final int mapStepNext=0x7f0b008d;
        public static final int oneMapLogo=0x7f0b008e;
        public static final int mapHint=0x7f0b0090;
        public static final int mapAssist=0x7f0b008f;
        public static final int indicatorDialog=0x7f0b0092;
        public static final int popTop=0x7f0b0093;
        public static final int mapAED=0x7f0b0094;
        public static final int panelDialog=0x7f0b0091;
        public static final int popMiddle=0x7f0b0095;
        public static final int mapCarpark=0x7f0b0096;
        public static final int popBottom=0x7f0b0098;
        public static final int mapFood=0x7f0b0097;
        public static final int mapReset=0x7f0b009a;
        public static final int mapAR=0x7f0b0099;
        public static final int mapDirection=0x7f0b009b;
        public static final int mapCenter=0x7f0b009c;
        public static final int getthereLayout=0x7f0b0063;
    }
    public static final class integer {
        public static final int default_circle_indicator_orientation=0x7f0a0000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int action_wait_for_accuracy_view=0x7f030001;
        public static final int activity_shuttle_bus_tab=0x7f030002;
        public static final int amenities=0x7f030003;
        public static final int amenities_list=0x7f030004;
        public static final int amenities_list_row=0x7f030005;
        public static final int amenties_sport=0x7f030006;
        public static final int basicdialog=0x7f030007;
        public static final int calloutview=0x7f030008;
        public static final int campusinfo=0x7f030009;
        public static final int campusinfo_pg1=0x7f03000a;
        public static final int campusinfo_pg2=0x7f03000b;
        public static final int defaultlayout=0x7f03000c;
        public static final int defaultlistitemview=0x7f03000d;
        public static final int demoselector=0x7f03000e;
        public static final int errorreports=0x7f03000f;
        public static final int getthere=0x7f030010;
        public static final int infoscreen=0x7f030011;
        public static final int introduction=0x7f030012;
        public static final int listview_row=0x7f030013;
        public static final int main=0x7f030014;
        public static final int main_container=0x7f030015;
        public static final int search=0x7f030016;
        public static final int searchview_row=0x7f030017;
        public static final int splashscreen=0x7f030018;
        public static final int test_layout=0x7f030019;
        public static final int viewmap=0x7f03001a;
        public static final int viewmap_dialog=0x7f03001b;
        public static final int viewmap_dialog_pg1=0x7f03001c;
        public static final int viewmap_dialog_pg2=0x7f03001d;
    }
    public static final class raw {
        public static final int camaro_mtl=0x7f050000;
        public static final int camaro_obj=0x7f050001;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int errorstring=0x7f060001;
        public static final int ags_data_for_pie_chart_is_invalid=0x7f060002;
        public static final int ags_media=0x7f060003;
        public static final int ags_no_url_provided=0x7f060004;
        public static final int ags_attachments=0x7f060005;
        public static final int ags_retrieving_attachments=0x7f060006;
        public static final int ags_out_of_memory_when_retrieving_medium=0x7f060007;
        public static final int ags_cannot_load_image=0x7f060008;
        public static final int ags_cannot_load_image_due_to_an_invalid_url=0x7f060009;
        public static final int ags_cannot_load_image_due_to_low_memory=0x7f06000a;
        public static final int ags_add_attachment=0x7f06000b;
        public static final int ags_size=0x7f06000c;
        public static final int ags_kilobyte_abbreviation=0x7f06000d;
        public static final int ags_megabyte_abbreviation=0x7f06000e;
        public static final int ags_type=0x7f06000f;
        public static final int ags_filetype_image=0x7f060010;
        public static final int ags_filetype_word=0x7f060011;
        public static final int ags_filetype_text=0x7f060012;
        public static final int ags_filetype_pdf=0x7f060013;
        public static final int ags_filetype_video=0x7f060014;
        public static final int ags_filetype_other=0x7f060015;
        public static final int ags_attachment_does_not_exist_on_disk=0x7f060016;
        public static final int ags_attachment_could_not_be_read_from_disk=0x7f060017;
        public static final int ags_error=0x7f060018;
        public static final int ags_view_pdf=0x7f060019;
        public static final int ags_view_text=0x7f06001a;
        public static final int ags_view_video=0x7f06001b;
        public static final int ags_view_word=0x7f06001c;
        public static final int ags_view_other=0x7f06001d;
        public static final int ags_could_not_write_file_to_sd_card=0x7f06001e;
        public static final int ags_delete=0x7f06001f;
        public static final int ags_open=0x7f060020;
        public static final int ags_download=0x7f060021;
        public static final int ags_no_application_available_to_view_this_file_type=0x7f060022;
        public static final int ags_cannot_exceed_minimum_date=0x7f060024;
        public static final int ags_cannot_exceed_maximum_date=0x7f060023;
        public static final int ags_creation_user=0x7f060025;
        public static final int ags_creation_seconds_ago=0x7f060026;
        public static final int ags_creation_a_minute_ago=0x7f060027;
        public static final int ags_creation_minutes_ago=0x7f060028;
        public static final int ags_creation_an_hour_ago=0x7f060029;
        public static final int ags_creation_hours_ago=0x7f06002a;
        public static final int ags_creation_weekday=0x7f06002b;
        public static final int ags_creation_full=0x7f06002c;
        public static final int ags_creation_user_seconds_ago=0x7f06002d;
        public static final int ags_creation_user_a_minute_ago=0x7f06002e;
        public static final int ags_creation_user_minutes_ago=0x7f06002f;
        public static final int ags_creation_user_an_hour_ago=0x7f060030;
        public static final int ags_creation_user_hours_ago=0x7f060031;
        public static final int ags_creation_user_weekday=0x7f060032;
        public static final int ags_creation_user_full=0x7f060033;
        public static final int ags_edit_user=0x7f060034;
        public static final int ags_edit_seconds_ago=0x7f060035;
        public static final int ags_edit_a_minute_ago=0x7f060036;
        public static final int ags_edit_minutes_ago=0x7f060037;
        public static final int ags_edit_an_hour_ago=0x7f060038;
        public static final int ags_edit_hours_ago=0x7f060039;
        public static final int ags_edit_weekday=0x7f06003a;
        public static final int ags_edit_full=0x7f06003b;
        public static final int ags_edit_user_seconds_ago=0x7f06003c;
        public static final int ags_edit_user_a_minute_ago=0x7f06003d;
        public static final int ags_edit_user_minutes_ago=0x7f06003e;
        public static final int ags_edit_user_an_hour_ago=0x7f06003f;
        public static final int ags_edit_user_hours_ago=0x7f060040;
        public static final int ags_edit_user_weekday=0x7f060041;
        public static final int ags_edit_user_full=0x7f060042;
        public static final int getThereLocation_pickup=0x7f06004a;
        public static final int getThereLocation_dropoff=0x7f06004b;
        public static final int getThereLocation_dropoff_desc=0x7f06004c;
        public static final int getThereLocation_notice=0x7f06004d;
        public static final int getThereLocation_woodland_pickup_desc=0x7f06004e;
        public static final int getThereLocation_hougang_pickup_desc=0x7f06004f;
        public static final int getThereLocation_tampines_pickup_desc=0x7f060050;
        public static final int getThereLocation_jurong_pickup_desc=0x7f060051;
        public static final int getThereLocation_cck_pickup_desc=0x7f060052;
        public static final int sportTitle=0x7f060053;
        public static final int sportWeekday=0x7f060054;
        public static final int sportWeekends=0x7f060055;
        public static final int sportPH=0x7f060056;
        public static final int sportChange=0x7f060057;
        public static final int introTitle=0x7f060043;
        public static final int introDesc=0x7f060044;
        public static final int getthereTitle=0x7f060045;
        public static final int getthereDesc=0x7f060046;
        public static final int getthereOther=0x7f060047;
        public static final int getthereService=0x7f060048;
        public static final int getthereMrt=0x7f060049;
        public static final int getthereShuttle=0x7f060058;
        public static final int getthereShuttle2=0x7f060059;
        public static final int getthereShuttle3=0x7f06005a;
        public static final int title_activity_shuttle_bus__tab=0x7f06005b;
        public static final int hello_world=0x7f06005c;
        public static final int action_settings=0x7f06005d;
    }
    public static final class styleable {
        /** Attributes that can be used with a CirclePageIndicator.
	         @see #CirclePageIndicator_android_background
	         @see #CirclePageIndicator_android_orientation
	         @see #CirclePageIndicator_centered
	         @see #CirclePageIndicator_fillColor
	         @see #CirclePageIndicator_pageColor
	         @see #CirclePageIndicator_radius
	         @see #CirclePageIndicator_snap
	         @see #CirclePageIndicator_strokeColor
	         @see #CirclePageIndicator_strokeWidth
         */
        public static final int[] CirclePageIndicator={
            0x010100c4, 0x010100d4, 0x7f010008, 0x7f01000a,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010
        };
        /**
          <p>This symbol is the offset where the <code>android:background</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.
        */
        public static final int CirclePageIndicator_android_background=1;
        /**
          <p>This symbol is the offset where the <code>android:orientation</code>
          attribute's value can be found in the {@link #CirclePageIndicator} array.
        */
        public static final int CirclePageIndicator_android_orientation=0;
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#centered}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
        */
        public static final int CirclePageIndicator_centered=2;
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#fillColor}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
        */
        public static final int CirclePageIndicator_fillColor=4;
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#pageColor}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
        */
        public static final int CirclePageIndicator_pageColor=5;
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#radius}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
        */
        public static final int CirclePageIndicator_radius=6;
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#snap}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
        */
        public static final int CirclePageIndicator_snap=7;
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#strokeColor}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
        */
        public static final int CirclePageIndicator_strokeColor=8;
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#strokeWidth}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
        */
        public static final int CirclePageIndicator_strokeWidth=3;
        /** Attributes that can be used with a  MultiDirectionSlidingDrawer.
             @see #MultiDirectionSlidingDrawer_allowSingleTap
             @see #MultiDirectionSlidingDrawer_animateOnClick
             @see #MultiDirectionSlidingDrawer_bottomOffset
             @see #MultiDirectionSlidingDrawer_content
             @see #MultiDirectionSlidingDrawer_direction
             @see #MultiDirectionSlidingDrawer_handle
             @see #MultiDirectionSlidingDrawer_topOffset
         */
        public static final int[] MultiDirectionSlidingDrawer={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006
        };
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#allowSingleTap}
          attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.
        */
        public static final int MultiDirectionSlidingDrawer_allowSingleTap=5;
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#animateOnClick}
          attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.
        */
        public static final int MultiDirectionSlidingDrawer_animateOnClick=6;
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#bottomOffset}
          attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.
        */
        public static final int MultiDirectionSlidingDrawer_bottomOffset=3;
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#content}
          attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.
        */
        public static final int MultiDirectionSlidingDrawer_content=2;
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#direction}
          attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.
        */
        public static final int MultiDirectionSlidingDrawer_direction=0;
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#handle}
          attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.
        */
        public static final int MultiDirectionSlidingDrawer_handle=1;
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#topOffset}
          attribute's value can be found in the {@link #MultiDirectionSlidingDrawer} array.
        */
        public static final int MultiDirectionSlidingDrawer_topOffset=4;
        /** Attributes that can be used with a ViewPagerIndicator.
	         @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
         */
        public static final int[] ViewPagerIndicator={
            0x7f010007
        };
        /**
          <p>This symbol is the offset where the {@link com.gallelix.igonyp.view.R.attr#vpiCirclePageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
        */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle=0;
    };
    public static final class xml {
        public static final int aed=0x7f040000;
        public static final int blocks=0x7f040001;
        public static final int bus=0x7f040002;
        public static final int calloutstyle=0x7f040003;
        public static final int carparks=0x7f040004;
        public static final int combined=0x7f040005;
        public static final int entrance=0x7f040006;
        public static final int foodbeverages=0x7f040007;
        public static final int indoorsports=0x7f040008;
        public static final int outdoorsports=0x7f040009;
        public static final int phones=0x7f04000a;
        public static final int services=0x7f04000b;
    }
}

package com.example.collegeromance;

public final class R {

  private R() {}

  public static final class anim {
    private anim() {}

    public static int bottom_anim = 2130771980;

    public static int top_anim = 2130772013;
  }

  public static final class color {
    private color() {}

    public static int black = 2131034145;

    public static int ic_launcher_background = 2131034224;

    public static int white = 2131034901;
  }

  public static final class drawable {
    private drawable() {}

    public static int about = 2131165304;

    public static int appicon = 2131165305;

    public static int appicons = 2131165306;

    public static int avatar = 2131165307;

    public static int avatars = 2131165308;

    public static int back_btn = 2131165311;

    public static int camera = 2131165320;

    public static int chat = 2131165321;

    public static int download = 2131165346;

    public static int edit_text_rounded_corner = 2131165347;

    public static int favourite = 2131165348;

    public static int home = 2131165351;

    public static int ic_launcher_background = 2131165356;

    public static int ic_launcher_foreground = 2131165357;

    public static int left = 2131165366;

    public static int location = 2131165367;

    public static int login_background = 2131165368;

    public static int logo = 2131165369;

    public static int logout = 2131165370;

    public static int match = 2131165382;

    public static int pause = 2131165443;

    public static int play = 2131165444;

    public static int plus = 2131165445;

    public static int proficon = 2131165446;

    public static int profile = 2131165447;

    public static int reciver_shape = 2131165448;

    public static int right = 2131165458;

    public static int send = 2131165459;

    public static int sender_shape = 2131165460;

    public static int settings = 2131165461;

    public static int stopbutton = 2131165462;

    public static int user = 2131165466;

    public static int userone = 2131165467;

    public static int wallpaer = 2131165468;
  }

  public static final class font {
    private font() {}

    public static int apptext = 2131230720;

    public static int bhu = 2131230721;

    public static int dancing = 2131230722;

    public static int poppins_black = 2131230723;

    public static int poppins_bold = 2131230724;

    public static int poppins_italic = 2131230725;

    public static int poppins_regular = 2131230726;

    public static int spartan_bold = 2131230727;

    public static int spartan_regular = 2131230728;

    public static int spartan_thin = 2131230729;
  }

  public static final class id {
    private id() {}

    public static int MatchImage = 2131296262;

    public static int MatchName = 2131296263;

    public static int about = 2131296272;

    public static int about_desc = 2131296273;

    public static int back = 2131296350;

    public static int back_btn = 2131296351;

    public static int bottomNavigationView = 2131296360;

    public static int bottom_layout = 2131296361;

    public static int camera = 2131296374;

    public static int cardView = 2131296376;

    public static int cardView2 = 2131296377;

    public static int card_age = 2131296378;

    public static int card_location = 2131296379;

    public static int chat = 2131296389;

    public static int chat_message_input = 2131296390;

    public static int chat_recycler_view = 2131296391;

    public static int chronometer = 2131296394;

    public static int coma = 2131296402;

    public static int confirm = 2131296404;

    public static int divider = 2131296443;

    public static int download_btn = 2131296444;

    public static int drawer_layout = 2131296453;

    public static int edit_about = 2131296460;

    public static int edit_age = 2131296461;

    public static int edit_interest = 2131296462;

    public static int edit_location = 2131296463;

    public static int edit_looking = 2131296464;

    public static int edit_profile = 2131296465;

    public static int email = 2131296468;

    public static int empty_match = 2131296470;

    public static int fragment_container = 2131296492;

    public static int frame = 2131296494;

    public static int from = 2131296495;

    public static int home = 2131296510;

    public static int image = 2131296520;

    public static int imageView = 2131296521;

    public static int imageView2 = 2131296522;

    public static int imageViewPreview = 2131296523;

    public static int intersts_desc = 2131296528;

    public static int lg_page = 2131296540;

    public static int logimage = 2131296547;

    public static int login = 2131296548;

    public static int logo = 2131296549;

    public static int looking_for_desc = 2131296550;

    public static int match = 2131296554;

    public static int message_send_btn = 2131296579;

    public static int msgsendertyp = 2131296589;

    public static int myprofile = 2131296614;

    public static int name = 2131296615;

    public static int nav_about = 2131296616;

    public static int nav_home = 2131296617;

    public static int nav_logout = 2131296618;

    public static int nav_view = 2131296619;

    public static int no_chat = 2131296632;

    public static int no_match = 2131296633;

    public static int other_about = 2131296657;

    public static int other_age = 2131296658;

    public static int other_interest = 2131296659;

    public static int other_location = 2131296660;

    public static int other_looking = 2131296661;

    public static int other_name = 2131296662;

    public static int other_profile = 2131296663;

    public static int other_username = 2131296664;

    public static int ownername = 2131296668;

    public static int password = 2131296676;

    public static int pause_btn = 2131296680;

    public static int phone = 2131296683;

    public static int play_btn = 2131296685;

    public static int pro = 2131296689;

    public static int profileImage = 2131296690;

    public static int profile_intersts = 2131296691;

    public static int profile_looking_for = 2131296692;

    public static int profile_pic_layout = 2131296693;

    public static int profileabout = 2131296694;

    public static int profileage = 2131296695;

    public static int profilelocation = 2131296696;

    public static int profilename = 2131296697;

    public static int profilerggg = 2131296698;

    public static int radioGroup = 2131296702;

    public static int recent_chat_profile = 2131296704;

    public static int reciverimg = 2131296705;

    public static int recivertextset = 2131296706;

    public static int record_btn = 2131296707;

    public static int recyclerView = 2131296710;

    public static int recyclerViewStories = 2131296711;

    public static int register = 2131296712;

    public static int rg_btn = 2131296715;

    public static int rg_password = 2131296716;

    public static int seekbar = 2131296743;

    public static int selectImagesButton = 2131296744;

    public static int select_info = 2131296746;

    public static int sendImagesButton = 2131296749;

    public static int senderimg = 2131296750;

    public static int skip = 2131296759;

    public static int slogan = 2131296764;

    public static int stop_btn = 2131296789;

    public static int swipe_img = 2131296794;

    public static int swipe_text = 2131296795;

    public static int textView5 = 2131296817;

    public static int title = 2131296828;

    public static int toolbar = 2131296832;

    public static int user_name_text = 2131296849;

    public static int viewPager = 2131296851;

    public static int voice_layout = 2131296860;
  }

  public static final class layout {
    private layout() {}

    public static int activity_chat = 2131492892;

    public static int activity_choose_login_registration = 2131492893;

    public static int activity_login = 2131492894;

    public static int activity_main = 2131492895;

    public static int activity_matches = 2131492896;

    public static int activity_other_user_profile = 2131492897;

    public static int activity_registration = 2131492898;

    public static int activity_send_images = 2131492899;

    public static int activity_settings = 2131492900;

    public static int activity_splash = 2131492901;

    public static int activity_tut_layout = 2131492902;

    public static int carousel_item = 2131492905;

    public static int chatlist = 2131492906;

    public static int dialog_image_preview = 2131492923;

    public static int fragment_about = 2131492924;

    public static int fragment_chat = 2131492925;

    public static int fragment_home = 2131492926;

    public static int fragment_profile = 2131492927;

    public static int fragment_settings = 2131492928;

    public static int item = 2131492929;

    public static int item_carousel = 2131492930;

    public static int item_matches = 2131492931;

    public static int nav_header = 2131492983;

    public static int profile_img_preview = 2131492990;

    public static int reciveimagelayout = 2131492991;

    public static int reciver_layout = 2131492992;

    public static int sender_layout = 2131492997;

    public static int sendimagelayout = 2131492998;

    public static int voice_receiver_layout = 2131493000;

    public static int voice_sender_layout = 2131493001;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_menu = 2131623936;

    public static int nav_menu = 2131623937;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131886108;

    public static int close_nav = 2131886120;

    public static int gcm_defaultSenderId = 2131886149;

    public static int google_api_key = 2131886150;

    public static int google_app_id = 2131886151;

    public static int google_crash_reporting_api_key = 2131886152;

    public static int google_storage_bucket = 2131886153;

    public static int hello_blank_fragment = 2131886154;

    public static int open_nav = 2131886258;

    public static int project_id = 2131886264;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_CollegeRomance = 2131951706;

    public static int Theme_CollegeRomance = 2131952164;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;
  }
}

package com.weldanor.aptekarzdrugbase;

public final class R {

    public static final class array {
        public static final int navigation_drawer_elements = 2130903049;

        private array() {
        }
    }

    public static final class attr {
        public static final int background = 2130772026;
        public static final int checked = 2130772051;
        public static final int text = 2130772299;
        public static final int textColor = 2130772309;
        public static final int textSize = 2130772313;

        private attr() {
        }
    }

    public static final class bool {
        public static final int has_db = 2131034115;
        public static final int quiet_update = 2131034117;
        public static final int refund_check = 2131034118;

        private bool() {
        }
    }

    public static final class color {
        public static final int a_100_color = 2131099648;
        public static final int a_100_color_fading = 2131099649;
        public static final int a_30_color = 2131099650;
        public static final int a_50_color = 2131099651;
        public static final int a_B_color = 2131099652;
        public static final int a_R_color = 2131099654;
        public static final int a_S_color = 2131099655;
        public static final int a_chb_color = 2131099656;
        public static final int ab_background = 2131099657;
        public static final int about_l2_background = 2131099684;
        public static final int about_l2_foreground = 2131099685;
        public static final int ad_patient = 2131099688;
        public static final int avBlue = 2131099692;
        public static final int avGray = 2131099693;
        public static final int avGreen = 2131099694;
        public static final int avOrange = 2131099695;
        public static final int avRed = 2131099696;
        public static final int avTextBg = 2131099697;
        public static final int avTextBg2 = 2131099698;
        public static final int black = 2131099705;
        public static final int blue_content = 2131099707;
        public static final int blue_content_transparent = 2131099709;
        public static final int blue_drwidget = 2131099710;
        public static final int blue_for_ceny_lekow = 2131099712;
        public static final int blue_for_names = 2131099713;
        public static final int blue_for_names_transparent = 2131099714;
        public static final int blue_gray_for_polpharma = 2131099715;
        public static final int blue_letter_title = 2131099716;
        public static final int blue_polpharma = 2131099717;
        public static final int blue_polpharma_pressed = 2131099718;
        public static final int blue_splash = 2131099719;
        public static final int blue_text = 2131099720;
        public static final int blue_water = 2131099721;
        public static final int chpl_check_color = 2131099732;
        public static final int clickable_text = 2131099733;
        public static final int dark_grey = 2131099735;
        public static final int dark_magenta = 2131099736;
        public static final int detailsTextHeader = 2131099739;
        public static final int div_blue = 2131099744;
        public static final int filter_button = 2131099747;
        public static final int filter_button_inverted = 2131099748;
        public static final int font3_color = 2131099750;
        public static final int fullPrice = 2131099755;
        public static final int granate = 2131099756;
        public static final int grass = 2131099757;
        public static final int gray = 2131099758;
        public static final int gray_default_banner = 2131099759;
        public static final int gray_rx_border = 2131099761;
        public static final int gray_silver = 2131099762;
        public static final int green = 2131099763;
        public static final int green_half = 2131099764;
        public static final int green_pressed = 2131099765;
        public static final int icon_color = 2131099768;
        public static final int indic_color_10563193 = 2131099770;
        public static final int indic_color_26389095 = 2131099777;
        public static final int inn_background = 2131099785;
        public static final int inn_border = 2131099786;
        public static final int lavender_blush = 2131099787;
        public static final int light_grass = 2131099788;
        public static final int light_grey = 2131099790;
        public static final int list_divider = 2131099791;
        public static final int list_divider_inverse = 2131099792;
        public static final int menu_bg = 2131099807;
        public static final int middle_dark_gray = 2131099811;
        public static final int no_drug_layout_end_gradient = 2131099812;
        public static final int orange = 2131099815;
        public static final int orange_gradien_end = 2131099816;
        public static final int orange_gradient = 2131099817;
        public static final int prescription_blue = 2131099819;
        public static final int red = 2131099831;
        public static final int red_for_buttons = 2131099832;
        public static final int red_for_buttons_transparent = 2131099833;
        public static final int specialDrug = 2131099843;
        public static final int splash_back = 2131099844;
        public static final int text_color = 2131099851;
        public static final int text_color_inverted = 2131099852;
        public static final int text_color_selectable = 2131099853;
        public static final int text_color_selectable_inverted = 2131099854;
        public static final int transparent = 2131099857;
        public static final int white = 2131099858;
        public static final int white_transparent = 2131099859;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_title_margin = 2131165266;
        public static final int cradPadding = 2131165277;
        public static final int divider = 2131165280;
        public static final int navigation_drawer_width = 2131165295;
        public static final int txtSize = 2131165335;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int aktualizuj_icon = 2131230800;
        public static final int app_bg = 2131230801;
        public static final int arrow_right = 2131230804;
        public static final int available = 2131230806;
        public static final int baza = 2131230807;
        public static final int blue_circle = 2131230808;
        public static final int blue_wheel = 2131230809;
        public static final int border_orange = 2131230812;
        public static final int border_orange_pressed = 2131230813;
        public static final int brak_leku = 2131230815;
        public static final int btn_color_white = 2131230820;
        public static final int btn_shortcut = 2131230825;
        public static final int btn_star = 2131230826;
        public static final int check_a = 2131230827;
        public static final int check_b = 2131230828;
        public static final int content_background = 2131230832;
        public static final int content_background_special = 2131230833;
        public static final int dr_widget = 2131230834;
        public static final int go_to_drug = 2131230837;
        public static final int ic_biala_wystaw_recepte_39_29 = 2131230843;
        public static final int ic_launcher = 2131230847;
        public static final int ic_launcher_splash = 2131230848;
        public static final int ic_menu_moreoverflow_normal_holo_dark = 2131230849;
        public static final int ic_more = 2131230850;
        public static final int iko_logo_menu = 2131230854;
        public static final int iko_ulubione_off = 2131230855;
        public static final int iko_ulubione_on = 2131230856;
        public static final int info_button_background = 2131230857;
        public static final int inn_background = 2131230858;
        public static final int loga_firm = 2131230860;
        public static final int logo_aptekarz = 2131230861;
        public static final int none = 2131230867;
        public static final int nonelz = 2131230868;
        public static final int orange_circle = 2131230882;
        public static final int orange_gradient = 2131230883;
        public static final int orange_wheel = 2131230884;
        public static final int pobierz_opisy_skrot = 2131230885;
        public static final int round_button_bg = 2131230900;
        public static final int round_button_bg_inverted = 2131230901;
        public static final int round_button_bg_yesno_inverted = 2131230902;
        public static final int rsz_iko_szukaj = 2131230904;
        public static final int rsz_iko_ulubione = 2131230905;
        public static final int rsz_iko_ustawienia = 2131230906;
        public static final int search = 2131230907;
        public static final int search_reset = 2131230908;
        public static final int skroty = 2131230911;
        public static final int spinner_ab_default_example_9 = 2131230912;
        public static final int spinner_ab_disabled_example_9 = 2131230913;
        public static final int spinner_background = 2131230914;
        public static final int splash = 2131230915;
        public static final int strzalka_orange = 2131230916;
        public static final int strzalka_white = 2131230917;
        public static final int tunavailable = 2131230922;
        public static final int unavailable = 2131230923;
        public static final int white_thick_circle = 2131230925;
        public static final int white_wheel = 2131230926;

        private drawable() {
        }
    }

    public static final class id {
        public static final int atc = 2131296331;
        public static final int atcSeparator = 2131296332;
        public static final int atcTitle = 2131296333;
        public static final int availibilitySeparator = 2131296337;
        public static final int availibilityTitle = 2131296338;
        public static final int bAptekarzUpdate = 2131296341;
        public static final int bAttachment = 2131296340;
        public static final int bFav = 2131296347;
        public static final int bFilter = 2131296348;
        public static final int bSearch = 2131296353;
        public static final int bSettings = 2131296354;
        public static final int b_gen_icon = 2131296355;
        public static final int box = 2131296360;
        public static final int boxDetails = 2131296361;
        public static final int boxTitle = 2131296362;
        public static final int cbFav = 2131296367;
        public static final int cbShort = 2131296368;
        public static final int cbText = 2131296369;
        public static final int choose_box = 2131296378;
        public static final int companies_logos = 2131296383;
        public static final int company = 2131296384;
        public static final int companyTitle = 2131296385;
        public static final int connectedLayouts = 2131296386;
        public static final int content = 2131296387;
        public static final int crgAvailibility = 2131296392;
        public static final int crgPregn = 2131296393;
        public static final int crgRecipe = 2131296394;
        public static final int crgRefund = 2131296395;
        public static final int crgSearchMiddle = 2131296396;
        public static final int description = 2131296403;
        public static final int descriptionSeparator = 2131296404;
        public static final int description_header = 2131296405;
        public static final int detFilter = 2131296407;
        public static final int dosagesFullSeparator = 2131296411;
        public static final int dosagesShortSeparator = 2131296412;
        public static final int dosages_full = 2131296413;
        public static final int dosages_header_full = 2131296414;
        public static final int dosages_header_short = 2131296415;
        public static final int dosages_layout = 2131296416;
        public static final int dosages_short = 2131296417;
        public static final int dose = 2131296418;
        public static final int doseDetails = 2131296419;
        public static final int doseTitle = 2131296420;
        public static final int drugDescrLayout = 2131296422;
        public static final int drugListFragmentLayout = 2131296423;
        public static final int drugName = 2131296424;
        public static final int drug_base_logo = 2131296425;
        public static final int elvDescrContents = 2131296431;
        public static final int favHeart = 2131296435;
        public static final int fav_separator = 2131296436;
        public static final int fvSearchFilter = 2131296445;
        public static final int granate_padding = 2131296452;
        public static final int groupName = 2131296453;
        public static final int groupNameBtn = 2131296454;
        public static final int indic = 2131296464;
        public static final int indicSeparator = 2131296465;
        public static final int indic_descr = 2131296466;
        public static final int indic_sign = 2131296467;
        public static final int indic_title = 2131296468;
        public static final int inn = 2131296476;
        public static final int inn2 = 2131296477;
        public static final int inn3 = 2131296478;
        public static final int innDetailsSeparator = 2131296479;
        public static final int innPager = 2131296480;
        public static final int innTitle = 2131296481;
        public static final int ivIcon = 2131296484;
        public static final int kind = 2131296486;
        public static final int kindTitle = 2131296487;
        public static final int kind_dose_box = 2131296488;
        public static final int kreska = 2131296489;
        public static final int linearLayout = 2131296495;
        public static final int listViewDrugs = 2131296497;
        public static final int listViewGroups = 2131296498;
        public static final int llAvailibility = 2131296501;
        public static final int llRoad = 2131296503;
        public static final int llRow = 2131296504;
        public static final int llWarns = 2131296505;
        public static final int logo_separator = 2131296508;
        public static final int makePrescription = 2131296510;
        public static final int makePrescriptionDescr = 2131296511;
        public static final int makePrescriptionLL = 2131296512;
        public static final int menu = 2131296513;
        public static final int name = 2131296518;
        public static final int nameSeparator = 2131296519;
        public static final int noDrugButt = 2131296525;
        public static final int package_image_desc_up = 2131296535;
        public static final int package_text_des = 2131296536;
        public static final int pager_title_strip_inn = 2131296537;
        public static final int pdvPrices = 2131296544;
        public static final int prescription_btn = 2131296548;
        public static final int pricesLayout = 2131296549;
        public static final int pricesSeparator = 2131296550;
        public static final int pricesTitle = 2131296551;
        public static final int pvPrices = 2131296555;
        public static final int rbAtc = 2131296558;
        public static final int rbAvailYes = 2131296559;
        public static final int rbCompany = 2131296560;
        public static final int rbDet = 2131296561;
        public static final int rbInn = 2131296562;
        public static final int rbMiddYes = 2131296563;
        public static final int rbNh = 2131296564;
        public static final int rbPreg = 2131296565;
        public static final int rbPregA = 2131296566;
        public static final int rbPregB = 2131296567;
        public static final int rbPregC = 2131296568;
        public static final int rbPregD = 2131296569;
        public static final int rbPregX = 2131296570;
        public static final int rbRecipeNo = 2131296571;
        public static final int rbRecipeYes = 2131296572;
        public static final int rbRefundNo = 2131296573;
        public static final int rbRefundYes = 2131296574;
        public static final int resetSearchButt = 2131296578;
        public static final int roadSeparator = 2131296582;
        public static final int sInn = 2131296585;
        public static final int search_separator = 2131296603;
        public static final int sectionName = 2131296606;
        public static final int settings_separator = 2131296610;
        public static final int shortcudLayout = 2131296611;
        public static final int show_desc = 2131296618;
        public static final int show_description = 2131296619;
        public static final int show_dets = 2131296620;
        public static final int svSearch = 2131296632;
        public static final int szukajW = 2131296634;
        public static final int titleLayoutClicable = 2131296657;
        public static final int topSeparator = 2131296664;
        public static final int tvAvailibility = 2131296671;
        public static final int tvCaption = 2131296672;
        public static final int tvPriceLabel = 2131296674;
        public static final int tvPriceLabelDescr = 2131296675;
        public static final int tvPriceValue = 2131296676;
        public static final int tvRoad = 2131296677;
        public static final int tvText = 2131296678;
        public static final int tvWarns = 2131296679;
        public static final int warnsSeparator = 2131296690;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_drug_descr = 2131492893;
        public static final int activity_drug_page = 2131492894;
        public static final int description_content = 2131492901;
        public static final int description_header = 2131492902;
        public static final int drug_descr = 2131492903;
        public static final int drug_list_fragment = 2131492904;
        public static final int filter_view = 2131492913;
        public static final int inn_pager_view = 2131492917;
        public static final int menu_layout = 2131492920;
        public static final int price_details_view = 2131492943;
        public static final int price_view = 2131492944;
        public static final int round_button = 2131492947;
        public static final int row_drug_search_page = 2131492948;
        public static final int row_group_search_page = 2131492949;
        public static final int splash_screen = 2131492956;

        private layout() {
        }
    }

    public static final class menu {
        public static final int detailed_search = 2131558400;
        public static final int emptymenu = 2131558401;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_background = 2131623937;
        public static final int ic_launcher_foreground = 2131623938;
        public static final int ic_launcher_round = 2131623939;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int abc = 2131755013;
        public static final int about = 2131755041;
        public static final int aboutCaption = 2131755043;
        public static final int action_settings = 2131755050;
        public static final int addShortcut = 2131755053;
        public static final int addToFavourities = 2131755054;
        public static final int addition = 2131755055;
        public static final int alerts = 2131755059;
        public static final int alertsText = 2131755060;
        public static final int app = 2131755062;
        public static final int app_firebase = 2131755069;
        public static final int app_info = 2131755074;
        public static final int app_name = 2131755075;
        public static final int arrowRight = 2131755079;
        public static final int atc = 2131755080;
        public static final int atcClasification = 2131755081;
        public static final int attachment = 2131755082;
        public static final int availibility = 2131755085;
        public static final int barcodeShow = 2131755090;
        public static final int base_url = 2131755091;
        public static final int best = 2131755092;
        public static final int box = 2131755094;
        public static final int boxPackageImage = 2131755095;
        public static final int boxTitle = 2131755096;
        public static final int cameraNotToCloseInfo = 2131755101;
        public static final int cantAddMoreShortcuts = 2131755103;
        public static final int cant_write_external_storage = 2131755104;
        public static final int captionError = 2131755105;
        public static final int captionsActual = 2131755106;
        public static final int captionsDownloadError = 2131755107;
        public static final int categoryDescr = 2131755108;
        public static final int chemiotherapy = 2131755117;
        public static final int chemiotherapyText = 2131755118;
        public static final int chooseBox = 2131755120;
        public static final int chooseMonth = 2131755124;
        public static final int chplDescr = 2131755128;
        public static final int chplHint = 2131755129;
        public static final int close_drawer = 2131755135;
        public static final int codeSearchText = 2131755136;
        public static final int codeSendSuccesfully = 2131755137;
        public static final int company = 2131755139;
        public static final int dbPath = 2131755152;
        public static final int db_name = 2131755155;
        public static final int default_web_client_id = 2131755158;
        public static final int descr = 2131755161;
        public static final int description = 2131755163;
        public static final int deviceError = 2131755167;
        public static final int doSearch = 2131755171;
        public static final int doYouReallyWantToGetData = 2131755173;
        public static final int dontShowItAgain = 2131755176;
        public static final int dosagesFull = 2131755177;
        public static final int dosagesShort = 2131755178;
        public static final int dose = 2131755179;
        public static final int doseLong = 2131755180;
        public static final int doseShort = 2131755181;
        public static final int doseTitle = 2131755182;
        public static final int dose_kind = 2131755183;
        public static final int dose_type = 2131755184;
        public static final int dot = 2131755185;
        public static final int download = 2131755186;
        public static final int drugDescrImage = 2131755205;
        public static final int drugDescrTr = 2131755206;
        public static final int drugDescription = 2131755207;
        public static final int drugFiltering = 2131755208;
        public static final int drugFilteringError = 2131755209;
        public static final int drugKindTitle = 2131755210;
        public static final int drugName = 2131755211;
        public static final int drugNameOptional = 2131755212;
        public static final int drugNotFound = 2131755213;
        public static final int drugPreview = 2131755214;
        public static final int drugProgram = 2131755216;
        public static final int drugProgramm = 2131755217;
        public static final int empty = 2131755222;
        public static final int emptyMom = 2131755223;
        public static final int empty_dscr = 2131755224;
        public static final int empty_x3 = 2131755225;
        public static final int errorText = 2131755227;
        public static final int fav = 2131755261;
        public static final int favoritesText = 2131755262;
        public static final int filter = 2131755264;
        public static final int findReplacements = 2131755265;
        public static final int firebase_database_url = 2131755266;
        public static final int fullPrice = 2131755270;
        public static final int full_payment = 2131755271;
        public static final int gcm_defaultSenderId = 2131755272;
        public static final int getDescriptionAlertTitle = 2131755273;
        public static final int getDescriptionsAlertText = 2131755275;
        public static final int getting_pdf = 2131755278;
        public static final int goToApp = 2131755279;
        public static final int goToPodglad = 2131755281;
        public static final int gomore_btn = 2131755282;
        public static final int google_api_key = 2131755283;
        public static final int google_app_id = 2131755284;
        public static final int google_crash_reporting_api_key = 2131755285;
        public static final int google_storage_bucket = 2131755286;
        public static final int handelName = 2131755291;
        public static final int hello_blank_fragment = 2131755292;
        public static final int hello_world = 2131755293;
        public static final int hint_group = 2131755294;
        public static final int hurt_payment = 2131755297;
        public static final int icon = 2131755303;
        public static final int inAllRegisteredSituations = 2131755307;
        public static final int inAllRegisteredSituationsText = 2131755308;
        public static final int inAllRegisteredSituationsTitle = 2131755309;
        public static final int indic = 2131755310;
        public static final int indicationTitle = 2131755311;
        public static final int info_about_program_text = 2131755317;
        public static final int inform = 2131755321;
        public static final int informationAboutNoAutofocusTitle = 2131755324;
        public static final int inn = 2131755327;
        public static final int inn_eng = 2131755328;
        public static final int inn_lat = 2131755329;
        public static final int inn_pl = 2131755330;
        public static final int inn_topic = 2131755331;
        public static final int kind = 2131755343;
        public static final int leafDownloading = 2131755345;
        public static final int licence = 2131755350;
        public static final int licence_full = 2131755353;
        public static final int licence_full_aptekarz = 2131755354;
        public static final int logoOfDrugBase = 2131755359;
        public static final int logoOfPolpharma = 2131755360;
        public static final int low_storage_error = 2131755363;
        public static final int lump_sum_payment = 2131755366;
        public static final int makePrescription = 2131755367;
        public static final int makePrescription2 = 2131755368;
        public static final int moreInfo = 2131755370;
        public static final int moreInfos = 2131755371;
        public static final int more_btn = 2131755372;
        public static final int name = 2131755374;
        public static final int navigation_drawer_close = 2131755375;
        public static final int navigation_drawer_open = 2131755376;
        public static final int networkError = 2131755378;
        public static final int newRegistrations = 2131755379;
        public static final int news = 2131755380;
        public static final int news_newsflash = 2131755381;
        public static final int news_title = 2131755382;
        public static final int no = 2131755385;
        public static final int noAutofocusInfo = 2131755388;
        public static final int noAvailable = 2131755389;
        public static final int noAvailableLz = 2131755390;
        public static final int noData = 2131755392;
        public static final int noDataText = 2131755393;
        public static final int noDrug = 2131755395;
        public static final int noDrugDescrOnNoNet = 2131755396;
        public static final int noDrugDescripption = 2131755397;
        public static final int noDrugTitle = 2131755398;
        public static final int noInn = 2131755399;
        public static final int noInnText = 2131755400;
        public static final int noInternetConn = 2131755402;
        public static final int noInternetConnection = 2131755403;
        public static final int noInternetConnectionText = 2131755405;
        public static final int noLeaflet = 2131755406;
        public static final int noLeafletInfo = 2131755407;
        public static final int noPayment = 2131755408;
        public static final int noPermissions = 2131755410;
        public static final int no_camera_permission = 2131755417;
        public static final int no_connection_no_patient_card = 2131755418;
        public static final int no_drug_desc = 2131755419;
        public static final int no_package_image = 2131755420;
        public static final int no_payment = 2131755421;
        public static final int no_results = 2131755422;
        public static final int notCameraPermissions = 2131755423;
        public static final int offLabelIndications = 2131755429;
        public static final int offlineDescriptionText = 2131755430;
        public static final int ok = 2131755431;
        public static final int oldDb = 2131755433;
        public static final int onlyAvailable = 2131755437;
        public static final int opakowanie = 2131755438;
        public static final int open_drawer = 2131755439;
        public static final int paymentLevel = 2131755442;
        public static final int paymentText = 2131755446;
        public static final int permission_camera_rationale = 2131755447;
        public static final int perscription = 2131755448;
        public static final int polpharma = 2131755453;
        public static final int pregnancyCategory = 2131755455;
        public static final int pregnantPriceLevelInfo = 2131755456;
        public static final int prescription = 2131755457;
        public static final int price_full = 2131755458;
        public static final int prices = 2131755459;
        public static final int prod = 2131755460;
        public static final int producent = 2131755461;
        public static final int producentLabel = 2131755462;
        public static final int program75plus = 2131755463;
        public static final int project_id = 2131755464;
        public static final int r_topic = 2131755466;
        public static final int rate = 2131755467;
        public static final int recipe = 2131755475;
        public static final int refund = 2131755483;
        public static final int refundation = 2131755486;
        public static final int refunded = 2131755488;
        public static final int removeFromFavourities = 2131755490;
        public static final int removeShortcut = 2131755491;
        public static final int reset = 2131755492;
        public static final int road = 2131755495;
        public static final int scanCode = 2131755499;
        public static final int search = 2131755500;
        public static final int searchBySearcherText = 2131755501;
        public static final int searchIn = 2131755503;
        public static final int searchInTheMiddle = 2131755504;
        public static final int searchMenuText = 2131755505;
        public static final int searchText = 2131755506;
        public static final int search_page = 2131755508;
        public static final int search_title = 2131755509;
        public static final int seeDetails = 2131755510;
        public static final int seeUlotka = 2131755511;
        public static final int see_package = 2131755512;
        public static final int send = 2131755513;
        public static final int sendBarcodeText = 2131755514;
        public static final int sendDrugWhichIsNotInDb = 2131755515;
        public static final int send_no_drug_text = 2131755517;
        public static final int sendingCode = 2131755519;
        public static final int seniorPriceLevelInfo = 2131755520;
        public static final int setPermissions = 2131755521;
        public static final int settingsText = 2131755523;
        public static final int shortcutPrefix = 2131755524;
        public static final int shortcutTipInfo = 2131755526;
        public static final int shouldUpdateDB = 2131755528;
        public static final int shouldUpdateDBLong = 2131755529;
        public static final int showDescr = 2131755530;
        public static final int showDets = 2131755531;
        public static final int show_ddd = 2131755533;
        public static final int slash = 2131755534;
        public static final int splash = 2131755536;
        public static final int table_of_contents = 2131755543;
        public static final int test = 2131755547;
        public static final int thanks = 2131755549;
        public static final int title_activity_aaaa = 2131755552;
        public static final int title_activity_about = 2131755553;
        public static final int title_activity_drug_contents_view = 2131755554;
        public static final int title_activity_drug_page = 2131755555;
        public static final int title_activity_drug_view = 2131755556;
        public static final int title_activity_explanations = 2131755557;
        public static final int title_activity_info = 2131755558;
        public static final int title_activity_information = 2131755559;
        public static final int title_activity_licence = 2131755560;
        public static final int title_activity_news_page = 2131755561;
        public static final int title_activity_searchable = 2131755562;
        public static final int title_activity_user_main = 2131755563;
        public static final int toSeeLeafletConnect = 2131755564;
        public static final int toSeeLeafletUpdate = 2131755565;
        public static final int toShortCode = 2131755566;
        public static final int try_again = 2131755569;
        public static final int typeSearchedText = 2131755570;
        public static final int unknown_error_not_no_patient_card = 2131755577;
        public static final int update = 2131755578;
        public static final int update_action = 2131755586;
        public static final int update_management = 2131755587;
        public static final int update_message = 2131755588;
        public static final int userDoctor = 2131755593;
        public static final int userPatient = 2131755594;
        public static final int wait = 2131755601;
        public static final int warnings = 2131755604;
        public static final int whichVersionOfDescr = 2131755609;
        public static final int witingMessage = 2131755612;
        public static final int wp_topic = 2131755613;
        public static final int writeBarcode = 2131755614;
        public static final int write_code = 2131755618;
        public static final int yes = 2131755619;
        public static final int zalacznik = 2131755620;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131820550;
        public static final int AppBigFontTheme = 2131820551;
        public static final int AppLargeFontTheme = 2131820552;
        public static final int AppTheme = 2131820553;
        public static final int AppTheme_FilterButton = 2131820557;
        public static final int AppTheme_FilterButton_Inverted = 2131820558;
        public static final int AppTheme_FilterButton_YesNoIverted = 2131820559;
        public static final int AppTheme_FilterText = 2131820560;
        public static final int AppTheme_MenuButton_Mystyle = 2131820563;
        public static final int BigFontSize = 2131820733;
        public static final int InfoButton_Orange = 2131820740;
        public static final int LargeFontSize = 2131820744;
        public static final int MediumFontSize = 2131820745;
        public static final int MiddleFontSize = 2131820746;
        public static final int MyActionBar = 2131820747;
        public static final int NavigationDrawerStyle = 2131820749;
        public static final int NormalFontSize = 2131820750;
        public static final int Overflow = 2131820751;
        public static final int Separator = 2131820813;
        public static final int Separator_Horizontal = 2131820814;
        public static final int Separator_Horizontal_Orange = 2131820815;
        public static final int Separator_Vertical = 2131820816;
        public static final int Separator_Vertical_Inverted = 2131820817;
        public static final int Separator_Vertical_Orange = 2131820818;
        public static final int Splash = 2131820821;
        public static final int Theme_Transparent = 2131820904;
        public static final int navigation_drawer_divider = 2131820990;

        private style() {
        }
    }

    public static final class styleable {
        public static final int RoundButton_background = 0;
        public static final int RoundButton_checked = 1;
        public static final int RoundButton_text = 2;
        public static final int RoundButton_textColor = 3;
        public static final int RoundButton_textSize = 4;
        public static final int[] RoundButton = {2130772026, 2130772051, 2130772299, 2130772309, 2130772313};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int shortcuts = 2131951618;

        private xml() {
        }
    }

    private R() {
    }
}

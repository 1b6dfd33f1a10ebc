package de.jalvovia.app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorPrimary = 0x7f050045;

    public static int colorPrimaryDark = 0x7f050046;

    public static int iconBackground = 0x7f0500b1;

    public static int notification_icon_color = 0x7f05036c;

    public static int splashscreen_background = 0x7f05039b;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 0x7f0700e8;

    public static int icon_ant = 0x7f0700f2;

    public static int icon_dab = 0x7f0700f4;

    public static int icon_eng = 0x7f0700f5;

    public static int icon_fam = 0x7f0700f6;

    public static int icon_kba = 0x7f0700f7;

    public static int icon_leu = 0x7f0700f8;

    public static int icon_muc = 0x7f0700f9;

    public static int icon_spl = 0x7f0700fa;

    public static int node_modules_exporouter_assets_arrow_down = 0x7f070137;

    public static int node_modules_exporouter_assets_error = 0x7f070138;

    public static int node_modules_exporouter_assets_file = 0x7f070139;

    public static int node_modules_exporouter_assets_forward = 0x7f07013a;

    public static int node_modules_exporouter_assets_pkg = 0x7f07013b;

    public static int node_modules_exporouter_assets_sitemap = 0x7f07013c;

    public static int node_modules_exporouter_assets_unmatched = 0x7f07013d;

    public static int node_modules_reactnativebouncycheckbox_build_dist_localassets_check = 0x7f07013e;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 0x7f07013f;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 0x7f070140;

    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 0x7f070141;

    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 0x7f070142;

    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 0x7f070143;

    public static int notification_icon = 0x7f07014b;

    public static int rn_edit_text_material = 0x7f070156;

    public static int splashscreen_logo = 0x7f070159;

    public static int src_assets_images_ant = 0x7f07015a;

    public static int src_assets_images_dab = 0x7f07015b;

    public static int src_assets_images_egkblankmin = 0x7f07015c;

    public static int src_assets_images_egkkonturgrau = 0x7f07015d;

    public static int src_assets_images_egklight = 0x7f07015e;

    public static int src_assets_images_eng = 0x7f07015f;

    public static int src_assets_images_erezept_ausdruck = 0x7f070160;

    public static int src_assets_images_icon = 0x7f070161;

    public static int src_assets_images_icondark = 0x7f070162;

    public static int src_assets_images_icont = 0x7f070163;

    public static int src_assets_images_leu = 0x7f070164;

    public static int src_assets_images_rx_paper = 0x7f070165;

    public static int src_assets_images_spl = 0x7f070166;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f090044;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_foreground = 0x7f0d0001;

    public static int ic_launcher_round = 0x7f0d0002;
  }

  public static final class raw {
    private raw() {}

    public static int keep = 0x7f0f0001;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign = 0x7f0f0002;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo = 0x7f0f0003;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons = 0x7f0f0004;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather = 0x7f0f0005;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome = 0x7f0f0006;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands = 0x7f0f0007;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular = 0x7f0f0008;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid = 0x7f0f0009;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_brands = 0x7f0f000a;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_regular = 0x7f0f000b;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_solid = 0x7f0f000c;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto = 0x7f0f000d;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation = 0x7f0f000e;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 0x7f0f000f;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons = 0x7f0f0010;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons = 0x7f0f0011;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons = 0x7f0f0012;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons = 0x7f0f0013;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial = 0x7f0f0014;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f10001f;

    public static int default_web_client_id = 0x7f100060;

    public static int expo_runtime_version = 0x7f100068;

    public static int expo_splash_screen_resize_mode = 0x7f100069;

    public static int expo_splash_screen_status_bar_translucent = 0x7f10006a;

    public static int expo_system_ui_user_interface_style = 0x7f10006b;

    public static int gcm_defaultSenderId = 0x7f100073;

    public static int google_api_key = 0x7f100075;

    public static int google_app_id = 0x7f100076;

    public static int google_crash_reporting_api_key = 0x7f100077;

    public static int google_storage_bucket = 0x7f100078;

    public static int project_id = 0x7f1000ed;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f11000d;

    public static int Theme_App_SplashScreen = 0x7f110222;
  }
}

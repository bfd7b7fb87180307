package com.melnelix.adr;

public final class R {
  private R() {}

  public static final class bool {
    private bool() {}

    public static final int isUsingSSO = 2131034114;
  }

  public static final class color {
    private color() {}

    public static final int ic_launcher_background = 2131099761;

    public static final int intro_button_background = 2131099762;

    public static final int notification_icon_color = 2131100231;

    public static final int splash_screen_background = 2131100375;

    public static final int theme_primary = 2131100385;

    public static final int theme_secondary = 2131100386;
  }

  public static final class drawable {
    private drawable() {}

    public static final int all_set_img = 2131230805;

    public static final int auth_background_img = 2131230806;

    public static final int content_img = 2131230839;

    public static final int contents_img = 2131230840;

    public static final int experience_img = 2131230925;

    public static final int insights_img = 2131230999;

    public static final int modus_icon = 2131231018;

    public static final int modus_logo = 2131231019;

    public static final int splash_screen_icon = 2131231226;

    public static final int splash_screen_logo = 2131231227;

    public static final int story_main_container = 2131231228;

    public static final int welcome_img = 2131231234;

    public static final int close = 2131231236;

    public static final int profile_image_placeholder = 2131231249;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131689472;

    public static final int ic_launcher_foreground = 2131689473;

    public static final int ic_launcher_round = 2131689474;
  }

  public static final class string {
    private string() {}

    public static final int APPCENTER_SECRET = 2131886080;

    public static final int PSPDFKIT_LICENSE_KEY = 2131886081;

    public static final int app_name = 2131886114;

    public static final int default_web_client_id = 2131886161;

    public static final int firebase_database_url = 2131886281;

    public static final int gcm_defaultSenderId = 2131886282;

    public static final int google_api_key = 2131886283;

    public static final int google_app_id = 2131886284;

    public static final int google_crash_reporting_api_key = 2131886285;

    public static final int google_storage_bucket = 2131886286;

    public static final int project_id = 2131886395;

    public static final int step_four_tutorial_description = 2131886796;

    public static final int step_three_tutorial_description = 2131886797;

    public static final int subdomain = 2131886798;

    public static final int sync_screen_download_description = 2131886799;

    public static final int urlStartsWith = 2131886802;
  }

  public static final class style {
    private style() {}

    public static final int Theme_Adr = 2131952239;

    public static final int Theme_Adr_NoActionBar = 2131952243;

    public static final int Theme_Adr_Starting = 2131952244;
  }

  public static final class xml {
    private xml() {}

    public static final int network_security_config = 2132148224;

    public static final int provider_paths = 2132148225;
  }
}

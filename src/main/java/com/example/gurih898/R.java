package com.example.gurih898;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131034145;

    public static int white = 2131035057;
  }

  public static final class drawable {
    private drawable() {}

    public static int banner = 2131165306;

    public static int ic_launcher_background = 2131165332;

    public static int ic_launcher_foreground = 2131165333;

    public static int logo = 2131165343;
  }

  public static final class id {
    private id() {}

    public static int banner = 2131230813;

    public static int cs1 = 2131230861;

    public static int imageView = 2131230954;

    public static int link123 = 2131230973;

    public static int linkalternatif = 2131230974;

    public static int linklogin = 2131230975;

    public static int swipeRefresh = 2131231172;

    public static int toolbar = 2131231210;

    public static int webView = 2131231243;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 2131427356;

    public static int activity_web_view = 2131427357;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;

    public static int ic_launcher_foreground = 2131558401;

    public static int ic_launcher_round = 2131558402;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131689500;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_Gurih898 = 2131755096;

    public static int Theme_Gurih898 = 2131755628;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131886080;

    public static int data_extraction_rules = 2131886081;
  }
}

package com.fenmetro.fpslibrary;

public final class R {
  private R() {}

  public static final class dimen {
    public static final int metric_band_width = 2131165425;

    private dimen() {}
  }

  public static final class drawable {
    public static final int fpsmeterring_bad = 2131230923;

    public static final int fpsmeterring_good = 2131230924;

    public static final int fpsmeterring_medium = 2131230925;

    private drawable() {}
  }

  public static final class layout {
    public static final int meter_view = 2131492981;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 2131820587;

    private string() {}
  }
}

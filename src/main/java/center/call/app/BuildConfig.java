package center.call.app;

@SuppressWarnings("ALL")
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "center.call.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "releaseFlavor";

  public static final int VERSION_CODE = 314;

  public static final String VERSION_NAME = "1.16.314";
}

package uni.tanmoApp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "uni.tanmoApp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3019;
  public static final String VERSION_NAME = "3.0.19";
}

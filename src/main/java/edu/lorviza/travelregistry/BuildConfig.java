package edu.lorviza.travelregistry;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "edu.lorviza.travelregistry";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 127530;
  public static final String VERSION_NAME = "1.0.8";
  public static final String APPID = "travel-manager";
  public static final String API_URL = "https://secure.app.example/production/";
  public static final String DOMAIN = "app.example";
  public static final String SCHEME = "https";
}

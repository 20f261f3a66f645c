package cn.veldania.bigwhale;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.kuaiya.readermany";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "readermany";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String API_HOST = "http://api.reader.example/";
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
}

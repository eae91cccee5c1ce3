package com.alvorio.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alvorio.app.v2.fly";
  public static final String BUILD_TYPE = "releaseFly";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.1.305036";
  public static final String BASE_URL = "file:///android_asset/html5/index.html";
  public static final String AMAP_KEY = "YOUR_AMAP_KEY";
  public static final String EMAS_APP_KEY = "YOUR_EMAS_APP_KEY";
  public static final String EMAS_APP_SERCT = "YOUR_EMAS_APP_SECRET";
  public static final String EMAS_RSA_SECRET = "YOUR_EMAS_RSA_PUBLIC_KEY";
  public static final String ENV = "72";
  public static final String PGYER_APP_ID = "YOUR_PGYER_APP_ID";
  public static final String WXAPPID = "YOUR_WECHAT_APP_ID";
}

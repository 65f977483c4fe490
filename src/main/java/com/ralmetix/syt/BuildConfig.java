package com.ralmetix.syt;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.ralmetix.syt";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 8;

  public static final String VERSION_NAME = "1.8.0";

  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

  public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
}

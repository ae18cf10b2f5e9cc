package com.welmero.wood;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welmero.wood";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wb_release";
  public static final int VERSION_CODE = 470;
  public static final String VERSION_NAME = "1.09";
}

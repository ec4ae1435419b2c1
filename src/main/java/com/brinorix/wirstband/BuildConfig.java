package com.brinorix.wirstband;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.yf.smart.joroto";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "acmefit";
  public static final int VERSION_CODE = 26;
  public static final String VERSION_NAME = "01.00.25";
  // Fields from product flavor
  public static final String appType = "7";
}

package com.solmelio.gansu.rft;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solmelio.gansu.rft";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20260508;
  public static final String VERSION_NAME = "4.3.1";
}

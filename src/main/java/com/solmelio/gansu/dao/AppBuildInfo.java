/*
 * Compile-time build constants for the app: a debug flag, the package name, the build type, the
 * version code and name, and the flavor.
 */
package com.solmelio.gansu.dao;

public final class AppBuildInfo {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.solmelio.gansu.dao";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20260508;
  public static final String VERSION_NAME = "4.3.1";
  public static final String FLAVOR = "qarmzxapp";
}

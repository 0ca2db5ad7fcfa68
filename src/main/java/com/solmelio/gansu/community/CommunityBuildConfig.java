/*
 * Compile-time constants for this module's release build: debug flag off, application id, build
 * type, version code and version name.
 */
package com.solmelio.gansu.community;

public final class CommunityBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solmelio.gansu.community";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20260508;
  public static final String VERSION_NAME = "4.3.1";
}

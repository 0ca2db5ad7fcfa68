package com.solmelio.gansu.main;

public final class BuildConfig {
    public static final boolean DEBUG     = false;
    public static final String  FLAVOR    = "";
    public static final String  BUILD_TYPE = "release";
    public static final int     BUILD_DATE = 20260508;

    public static final String  VERSION_NAME = "4.3.1";
    public static final int     VERSION_CODE = 4;
    public static final String  GIT_HASH     = "";
}

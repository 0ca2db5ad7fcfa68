package com.solmelio.gansu.news;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.solmelio.gansu.news";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 20260508;
    public static final String VERSION_NAME = "4.3.1";
    public static final java.lang.Boolean FALSE_VALUE = (Boolean.parseBoolean("false")) ;public static final java.lang.Boolean TRUE_VALUE = (Boolean.parseBoolean("true")) ;}

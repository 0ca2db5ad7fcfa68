package com.solmelio.gansu.core;

/**
 * @description 1、存储app的参数信息
 *              2、存储是否打开功能开关
 */
public final class BuildConfig {

	public static final boolean DEBUG = Boolean.parseBoolean(
			"false");
	public static final String APPLICATION_ID = "com.solmelio.gansu.core";
	public static final String BUILD_TYPE = "release";
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "1.0";
	public static final int FLAVOR_CODE = 3;

	/**
	 * 功能相关
	 */
	public static final boolean ENABLE_ANALYTICS = Boolean.parseBoolean(
			"false");
	public static final boolean ENABLE_CRASH_REPORT = Boolean.parseBoolean(
			"false");
	public static final boolean ENABLE_PUSH = Boolean.parseBoolean(
			"false");
	public static final boolean ENABLE_LOGIN = Boolean.parseBoolean(
			"false");
	public static final boolean ENABLE_SHARE = Boolean.parseBoolean(
			"false");
	public static final boolean ENABLE_PAY = Boolean.parseBoolean(
			"false");
	public static final boolean ENABLE_AD = Boolean.parseBoolean(
			"false");
	public static final boolean ENABLE_UPDATE = Boolean.parseBoolean(
			"false");
	public static final boolean ENABLE_OFFLINE = Boolean.parseBoolean(
			"false");
	public static final boolean ENABLE_FONT_OVERRIDE = Boolean.parseBoolean(
			"true");
	public static final boolean ENABLE_STRICT_MODE = Boolean.parseBoolean(
			"true");

	/**
	 * 业务相关
	 */
	public static final String DEFAULT_FONT_FILE = "FZPSZHUNHJW.ttf";

	public static final Boolean FALSE_FLAG = Boolean.parseBoolean("false");
}

/*
 * Holds compile-time constants for this build: debug flag, application id, build type, flavor,
 * version, and two descriptive text strings shown by the app.
 */
package com.solmelio.gansu;

public final class AppBuildConfig {
  /**
   * With DEBUG false, code branching on it drops its debug paths.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solmelio.qinan.media";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "produce";
  public static final int VERSION_CODE = 20260508;
  public static final String VERSION_NAME = "4.3.1";
  public static final String DESCRIPTION = "示例新闻客户端是示例传媒机构倾力打造的示例县第一新闻党端，是以新闻+视频+直播+图文为核心的综合性新闻客户端，全面讲述示例县好故事、传递示例县好声音、树立示例县好形象。";
  public static final String SPEECH_SUPPLIER = "语音技术由科大讯飞提供";
}

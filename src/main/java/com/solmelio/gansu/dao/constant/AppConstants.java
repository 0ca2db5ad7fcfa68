package com.solmelio.gansu.dao.constant;

import android.content.Context;

import com.solmelio.gansu.common.util.AppContext;

import java.io.File;

/**
 * App-wide paths and a few shared values. The folders live under the app's own files folder
 * (external when available), so no storage permission is needed.
 */
public class AppConstants {

    /**
     * Root folder of the files the app keeps: static HTML of articles, splash ads, the home
     * "hpb" image and the theme's navigation icons.
     */
    public static final String filesRootPath = rootPath();

    /**
     * Splash and pop-up ad pictures and videos.
     */
    public static final String adDirPath = filesRootPath + File.separator + "AD";

    /**
     * The home page background picture of the theme.
     */
    public static final String hpbDirPath = filesRootPath + File.separator + "HPB";

    /**
     * Carousel JSON of the media (subscribe) home; empty means the carousel comes from the API.
     */
    public static String carouselJsonPath = "";

    /**
     * Channel alias of the civilization-practice (nacpc) channel, which gets its own header.
     */
    public static final String nacpcText = "nacpc";

    /**
     * Page type reported for the topic detail page.
     */
    public static final String PAGE_TOPIC_DETAIL = "topicDetail";

    /**
     * Id of the topic or style card the user opened last; screens set it before navigating and
     * the statistics read it as the parent id.
     */
    public static String openedTopicId = "";

    /**
     * Id of the content the user tapped last in a list.
     */
    public static String clickedContentId = "";

    private static String rootPath() {
        Context context = AppContext.getContext();
        if (context == null) {
            return "";
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}

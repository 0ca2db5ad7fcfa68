package com.solmelio.gansu.core.utils;

import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.util.AppContext;

import java.io.File;

/**
 * Folders of the web resource cache used by OfflineCacheWebViewClient: downloads land in the
 * download folder first and are then copied to the cache folder the client serves from.
 */
public class StorageUtils {

    /**
     * Page loaded once in a hidden web view by MainActivity so that its versioned js/css get cached.
     */
    public static final String WEB_PRELOAD_URL = ApiConstants.BASE_URL;

    private StorageUtils() {
    }

    public static String getCachePath() {
        File dir = new File(AppContext.getContext().getFilesDir(), "webcache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getDownloadPath() {
        File dir = new File(AppContext.getContext().getCacheDir(), "webdownload");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}

/*
 * Measures and empties the app's internal and external cache folders. size walks a folder tree and
 * adds up the file lengths. getCacheSize turns that sum into text with one decimal and a B, KB, MB
 * or GB unit. clearCache deletes each entry inside both folders through FileUtils.deleteFile but
 * keeps the folders themselves.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its size for display and clearing it.
 */
public class CacheUtils {

    /**
     * Counts bytes recursively. A null or missing file counts as 0, and so does a folder whose
     * listing comes back null.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * Size of the internal and external cache folders, e.g. "0.0B", "12.5KB", "3.2MB".
     */
    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and size
        // counts that as 0.
        long bytes = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (bytes < 1024) {
            return String.format(Locale.CHINA, "%.1fB", (double) bytes);
        }
        if (bytes < 1024 * 1024) {
            // For example, 1536 bytes is 1536 / 1024.0 = 1.5, shown as "1.5KB".
            return String.format(Locale.CHINA, "%.1fKB", bytes / 1024.0);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fMB", bytes / 1024.0 / 1024.0);
        }
        return String.format(Locale.CHINA, "%.1fGB", bytes / 1024.0 / 1024.0 / 1024.0);
    }

    public static void clearCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static void clear(File dir) {
        // A null folder, or one that cannot be listed, leaves nothing to delete.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.deleteFile(child);
            }
        }
    }
}

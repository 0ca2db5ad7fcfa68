/*
 * Lazily creates one process-wide DiskCache whose directory is made on first use.
 */
package com.solmelio.gansu.common.config.cache;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folder for repository data ({@code <cacheDir>/data}).
 */
public class DiskCache {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DiskCache instance;
    private final File directory;

    private DiskCache(Context context) {
        // The application context is used, so an activity passed in is not held by the singleton.
        directory = new File(context.getApplicationContext().getCacheDir(), "data");
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    /**
     * Only the first call's context matters; every later call returns the same instance.
     */
    public static DiskCache getInstance(Context context) {
        if (instance == null) {
            synchronized (DiskCache.class) {
                if (instance == null) {
                    instance = new DiskCache(context);
                }
            }
        }
        return instance;
    }
}

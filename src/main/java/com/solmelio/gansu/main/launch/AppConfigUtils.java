package com.solmelio.gansu.main.launch;

/**
 * Build switches of the main module.
 */
public class AppConfigUtils {

    private AppConfigUtils() {
    }

    /**
     * Pictures picked for upload are compressed before sending in this build.
     */
    public static boolean isCompressEnabled() {
        return true;
    }
}

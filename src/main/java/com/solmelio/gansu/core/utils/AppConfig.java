package com.solmelio.gansu.core.utils;

/**
 * Build switches of the core module's share panel.
 */
public class AppConfig {

    private AppConfig() {
    }

    /**
     * Whether the share panel offers "generate poster" in this build.
     */
    public static boolean isPosterShareEnable() {
        return true;
    }
}

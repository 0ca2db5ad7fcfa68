package com.solmelio.gansu.common.util;

/**
 * App display settings.
 */
public class AppConfig {

    public static float getTextSizeFor(android.content.Context context) {
        return PatternConfig.getTextSizeFor(context);
    }

    /**
     * The text-size pattern settings; the same statics as
     * {@link com.solmelio.gansu.common.util.pattern.PatternConfig}.
     */
    public static class PatternConfig extends com.solmelio.gansu.common.util.pattern.PatternConfig {
    }
}

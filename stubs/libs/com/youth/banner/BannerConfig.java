// Stand-in for Banner 1.x, customised fork (com.youth.banner), not served by any registry: style, gravity and timing constants.
package com.youth.banner;

public class BannerConfig {
    /** indicator styles (setBannerStyle) */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int NUM_INDICATOR_TITLE = 3;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;

    /** indicator gravity (setIndicatorGravity) */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /** timing and behaviour defaults */
    public static final int TIME = 2000;
    public static final int DURATION = 800;
    public static final boolean IS_AUTO_PLAY = true;
    public static final boolean IS_SCROLL = true;
    public static final boolean IS_LOOP = true;
}

// Stand-in for the youth banner 1.4 (com.youth.banner), which no registry serves.
package com.youth.banner;

public class BannerConfig {
    /**
     * Indicator styles, for Banner.setBannerStyle.
     */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int NUM_INDICATOR_TITLE = 3;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    /**
     * Indicator gravity, for Banner.setIndicatorGravity.
     */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    public static final int TIME = 2000;
    public static final boolean IS_AUTO_PLAY = true;
}

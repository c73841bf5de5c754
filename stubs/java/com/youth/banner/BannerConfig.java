// Stand-in for com.youth.banner.BannerConfig: the banner styles and indicator positions that
// Banner.setBannerStyle and Banner.setIndicatorGravity take.
package com.youth.banner;

public class BannerConfig {
    /** Styles: a row of dots (the default), or "page/count" text. */
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    /** Indicator positions along the bottom edge. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}

package unnamed;

public interface ScreenMetrics {

    /**
     * Read once when the interface is initialized, so later display changes are not seen.
     */
    int SCREEN_WIDTH = AppInfo.getDisplayMetrics2().widthPixels;

    int SCREEN_HEIGHT = AppInfo.getDisplayMetrics2().heightPixels;

    int SCREEN_DENSITY_DPI = AppInfo.getDisplayMetrics2().densityDpi;

    int ONE_DP_IN_PX = DimensionUtils.dpToPx(1.0F);

    /** The shorter side of the screen in pixels, whatever the orientation; live metrics when the config asks for them. */
    static int getSmallerScreenSide(String frogFromTag) {
        int[] sides = screenSides();
        return Math.min(sides[0], sides[1]);
    }

    /** The longer side of the screen in pixels, whatever the orientation. */
    static int getLargerScreenSide(String frogFromTag) {
        int[] sides = screenSides();
        return Math.max(sides[0], sides[1]);
    }

    /** The screen's width in pixels in its present orientation; live metrics when the config asks for them. */
    static int getScreenWidth(String frogFromTag) {
        return screenSides()[0];
    }

    private static int[] screenSides() {
        if (com.zebra.android.lib.libCommon.LibCommonConfigManager.INSTANCE.getConfig().isGetLatestScreenSize()) {
            return new int[]{AppInfo.getDisplayMetrics2().widthPixels, AppInfo.getDisplayMetrics2().heightPixels};
        }
        return new int[]{SCREEN_WIDTH, SCREEN_HEIGHT};
    }
}

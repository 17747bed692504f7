package unnamed;

public interface ScreenMetrics {

    /**
     * Read once when the interface is initialized, so later display changes are not seen.
     */
    int SCREEN_WIDTH = AppInfo.getDisplayMetrics2().widthPixels;

    int SCREEN_HEIGHT = AppInfo.getDisplayMetrics2().heightPixels;

    int SCREEN_DENSITY_DPI = AppInfo.getDisplayMetrics2().densityDpi;

    int ONE_DP_IN_PX = DimensionUtils.dpToPx(1.0F);

}

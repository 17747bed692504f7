/*
 * Holds 1.5 when the common config reports a large screen and 1.0 otherwise, read once at class
 * initialization.
 */
package unnamed;

import com.zebra.android.lib.libCommon.LibCommonConfigManager;

public final class ScreenScale {
    public static final float largeScreenScale = LibCommonConfigManager.getConfig().isLargeScreen() ? 1.5f : 1.0f;
}

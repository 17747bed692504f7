/*
 * Detects a display cutout and its height on API 28 and later, and lets the splash screen lay out
 * into the cutout area. hasNotch and getNotchHeight apply the same check to the root window
 * insets. A window with no insets yet, or with no cutout, reports no notch and a height of 0.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.vallenix.android.zebraenglish.splash.SplashActivity;

public final class NotchScreenCompat extends NotchCompatBase {
    public NotchScreenCompat() {
        super(0);
    }

    @Override
    @RequiresApi(api = 28)
    public final boolean hasNotch(Window window) {
        WindowInsets rootWindowInsets = window.getDecorView().getRootWindowInsets();
        if (rootWindowInsets == null) {
            return false;
        }
        DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
        if (displayCutout == null || displayCutout.getBoundingRects() == null) {
            return false;
        }
        return true;
    }

    @Override
    @RequiresApi(api = 28)
    public final void applyNotchCompat(SplashActivity splashActivity, NotchConfig notchConfig) {
        super.applyNotchCompat(splashActivity, notchConfig);
        // The attributes object is edited and then set back, since changes only take effect
        // through setAttributes.
        WindowManager.LayoutParams attributes = splashActivity.getWindow().getAttributes();
        CutoutCompat.applyShortEdges(attributes);
        splashActivity.getWindow().setAttributes(attributes);
    }

    @Override
    @RequiresApi(api = 28)
    public final int getNotchHeight(Window window) {
        DisplayCutout displayCutout;
        WindowInsets rootWindowInsets = window.getDecorView().getRootWindowInsets();
        if (rootWindowInsets != null && (displayCutout = rootWindowInsets.getDisplayCutout()) != null && displayCutout.getBoundingRects() != null) {
            // The height is the top safe inset only, so a cutout on another edge can still give 0.
            return displayCutout.getSafeInsetTop();
        }
        return 0;
    }
}

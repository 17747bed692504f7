/*
 * Notch handling for the splash screen. The device counts as notched when a system property equals
 * "1"; for such devices applyNotchFlags adds extra window flags through reflection, and
 * getNotchHeight reports a height in pixels. For devices without a notch the flags are left alone
 * and the height is 0.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.view.Window;

import androidx.annotation.RequiresApi;

import com.vallenix.android.zebraenglish.splash.SplashActivity;

import java.lang.reflect.Method;

public final class NotchScreenHelper extends BaseNotchHelper {
    @Override
    public final void applyNotchFlags(SplashActivity splashActivity, SplashOptions options) {
        super.applyNotchFlags(splashActivity, options);
        // Runs after the base flags are applied, and only on notched devices.
        if (hasNotch(splashActivity.getWindow())) {
            try {
                // addExtraFlags is looked up and invoked by reflection and made accessible first;
                // any failure in lookup or invocation is printed and swallowed, so the splash
                // continues without the extra flags.
                Method method = Window.class.getMethod("addExtraFlags", Integer.TYPE);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                method.invoke(splashActivity.getWindow(), 1792);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @RequiresApi(api = 26)
    public final int getNotchHeight(Window window) {
        // hasNotch ignores the window, so a null window passes it and needs its own check.
        if (!hasNotch(window)) {
            return 0;
        }
        if (window == null) {
            return 0;
        }
        Context context = window.getContext();
        int height;
        // A missing setting reads as 0. When it is 1, the status bar height is used in place of a
        // notch dimension.
        if (Settings.Global.getInt(window.getContext().getContentResolver(), "force_black", 0) == 1) {
            height = StatusBarHeightUtil.getStatusBarHeight(context);
        } else {
            int identifier = context.getResources().getIdentifier("notch_height", "dimen", "android");
            // An identifier of 0 means the dimension resource does not exist, so the status bar
            // height is used instead.
            height = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : StatusBarHeightUtil.getStatusBarHeight(context);
        }
        return height;
    }

    @Override
    @RequiresApi(api = 26)
    public final boolean hasNotch(Window window) {
        SystemProperties.getInstance().getClass();
        // Only the exact value "1" counts; a missing or different value means no notch, whatever
        // window is passed.
        return "1".equals(SystemProperties.getProperty("ro.miui.notch"));
    }

    public NotchScreenHelper() {
        super(0);
    }
}

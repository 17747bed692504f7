package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Device and install facts for event headers. In privacy mode nothing that identifies the device
 * is read.
 */
public final class PrivacyAwareDeviceUtils {
    public static volatile boolean privacyMode = false;

    private PrivacyAwareDeviceUtils() {
    }

    /**
     * The app's version code, 0 when the package can't be read.
     */
    public static int getIntInfo(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * When the app was first installed (refresh re-reads it from the package manager), 0 when the
     * package can't be read.
     */
    public static long getLongInfo(Context context, boolean refresh) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0L : info.firstInstallTime;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

/**
 * The app's context and resources for code that has none at hand, and what the device supports.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static Context getAppContext() {
        return AppContext.getApplication();
    }

    public static Resources getAppResources() {
        return getAppContext().getResources();
    }

    /** Whether the device can run 64-bit code. */
    public static boolean supports64BitAbi() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}

/*
 * Asks the PackageManager for a package's info with the given flags and drops the result, so
 * callers learn only whether NameNotFoundException is thrown.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageInfoHelper {
    public static void queryPackageInfo(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo(packageName, flags);
    }
}

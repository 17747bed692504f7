/*
 * Checks that a fixed app package is installed: getPackageInfo throws NameNotFoundException when
 * it is missing, and the returned info is discarded.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class AiOralPackageChecker {

    public static void verifyAiOralInstalled(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo("com.vallenix.android.aioral", packageInfoFlags);
    }
}

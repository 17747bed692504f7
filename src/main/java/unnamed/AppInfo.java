/*
 * Static helpers that read device and app state through the application context from
 * AppContextUtils: network type, package metadata and manager, display metrics, and a storage
 * directory chosen from SD card paths with fallbacks. Package info is cached after a successful
 * lookup and the store directory after the first call. SDCARD_ROOTS is built during class
 * initialization and reads the package name. The app context must therefore be available before
 * any member of this class is first used, or class initialization fails.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import java.io.File;

public abstract class AppInfo {


    /**
     * Candidate roots, tried in this order by getStoreDir; the package name in each is read once,
     * at class initialization.
     */
    public static final String[] SDCARD_ROOTS =
            {
                    "/sdcard/android/data/" + getPackageName3() + "/",
                    "/mnt/sdcard/android/data/" + getPackageName3() + "/",

                    "/sdcard2/android/data/" + getPackageName3() + "/",
                    "/mnt/sdcard2/android/data/" + getPackageName3() + "/",

                    "/udisk/android/data/" + getPackageName3() + "/",
                    "/mnt/udisk/android/data/" + getPackageName3() + "/",
            };
    /**
     * Stays null until getPackageInfo2 succeeds; a failed lookup leaves it null, so the next call
     * tries again.
     */
    public static PackageInfo packageInfo;
    public static File storeDir;

    public static DisplayMetrics getDisplayMetrics2() {
        return AppContextUtils.getAppContext().getResources().getDisplayMetrics();
    }

    /**
     * Classifies the active network: no info or not connected gives offline, and Wi-Fi gives wifi.
     * Any other connected type is graded by its subtype. The result is logged on each call.
     */
    public static String getNetworkType() {
        String netType = "offline";
        NetworkInfo info = getActiveNetworkInfo2();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = "wifi";
            } else {
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        netType = "2G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    // Example: a connected mobile network with subtype 15 returns 3G, subtype 13
                    // returns 4G, and a subtype not listed falls through to mobile.
                    case 15:
                        netType = "3G";
                        break;

                    case 13:
                        netType = "4G";
                        break;
                    default:
                        netType = "mobile";
                }
            }
        }
        IntParser.logDebug("DeviceUtils", "network = " + netType);
        return netType;
    }

    /**
     * Returns null in four cases: no context, network-state permission not granted, no
     * ConnectivityManager, or a thrown exception. An exception is logged, not propagated.
     */
    @SuppressLint("MissingPermission")
    @Nullable
    public static NetworkInfo getActiveNetworkInfo2() {
        Context context = AppContextUtils.getAppContext();
        if (context == null) {
            return null;
        }

        try {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            ConnectivityManager connMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMan == null) {
                return null;
            }
            return connMan.getActiveNetworkInfo();
        } catch (Exception e) {
            IntParser.logError("DeviceUtils", "Exception when getting network info", e);
        }
        return null;
    }

    public static PackageInfo getPackageInfo2() {
        if (packageInfo == null) {
            try {
                packageInfo = getPackageManager2().getPackageInfo(getPackageName3(),
                        PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                IntParser.logException("DeviceUtils", e);
            }
        }
        return packageInfo;
    }

    /**
     * These unsuffixed methods only delegate, so they share the same cache and context as the
     * numbered variants.
     */
    public static PackageInfo getPackageInfo() {
        return getPackageInfo2();
    }

    public static PackageManager getPackageManager() {
        return getPackageManager2();
    }

    public static String getPackageName() {
        return getPackageName3();
    }

    public static PackageManager getPackageManager2() {
        return AppContextUtils.getAppContext().getPackageManager();
    }

    public static String getPackageName3() {
        return AppContextUtils.getAppContext().getPackageName();
    }

    public static File getStoreDir() {
        // The choice is made once and stored in storeDir even when creating the fallback fails, so
        // later calls return the same File without retrying.
        if (storeDir == null) {
            File result = null;
            {
                // The first root that NullSafeFileUtils.ensureDirectory accepts wins, and the remaining
                // roots are skipped.
                for (String root : SDCARD_ROOTS) {
                    File f = new File(root);
                    if (NullSafeFileUtils.ensureDirectory(f)) {
                        result = f;
                        break;
                    }
                }

                if (result == null) {
                    String storeDirName;
                    // Fallback order: the app folder under external storage when it is mounted,
                    // otherwise the internal files directory.
                    if (isExternalStorageMounted()) {
                        String externalStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
                        storeDirName = externalStorageDirectory + "/Android/data/" + getPackageName3();
                        result = new File(storeDirName);
                    } else {
                        result = AppContextUtils.getAppContext().getApplicationContext().getFilesDir();
                    }
                    // A failed creation is only logged; the path is still cached and returned.
                    if (!NullSafeFileUtils.ensureDirectory(result)) {
                        IntParser.logWarn("DeviceUtils", "create store-dir failed : " + result.getAbsolutePath());
                    }
                }

            }
            storeDir = result;
        }
        return storeDir;
    }

    public static boolean isExternalStorageMounted() {
        // The state is compared case-insensitively with MEDIA_MOUNTED, so read-only or any other
        // state counts as not mounted.
        return Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState());
    }
}

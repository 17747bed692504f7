/*
 * Static helpers that read facts about the running app and device: version name and code, the
 * first non-loopback IP address, the app label and the package name. Version name and code are
 * cached in public static fields, where an empty string means not yet loaded, so only a successful
 * non-empty read stops further lookups. Each helper logs the exceptions it catches through
 * TreeLogger and returns an empty string instead of throwing them.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoUtil {

    /**
     * Cache for getVersionName; it is public and writable, so any caller can preset it, and
     * resetting it to empty forces a fresh lookup.
     */
    @NotNull
    public static String versionName = "";

    @NotNull
    public static String versionCode = "";

    @NotNull
    public static String getVersionName() {
        // An empty versionName from the package also reads as not loaded, so in that case the
        // lookup repeats on every call.
        if (versionName.length() == 0) {
            try {
                // lets the checked exception be caught below
                if (false) {
                    throw (PackageManager.NameNotFoundException) null;
                }
                String versionName2 = AppInfo.getPackageInfo().versionName;
                // A null versionName makes this check throw NullPointerException, which the catch
                // below does not handle.
                Intrinsics.checkNotNullExpressionValue(versionName2, "getVersionName(...)");
                versionName = versionName2;
            } catch (PackageManager.NameNotFoundException e) {
                TreeLogger.tree.e(e);
            }
        }
        return versionName;
    }

    @NotNull
    public static String getVersionCode() {
        String code;
        if (versionCode.length() == 0) {
            try {
                // Only the version code is read from the result.
                PackageInfo packageInfo = AppInfo.getPackageManager().getPackageInfo(AppInfo.getPackageName(), PackageManager.GET_META_DATA);
                // From API 28 the long version code, which also carries the major part, is used;
                // older releases only offer the int versionCode field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    code = String.valueOf(packageInfo.getLongVersionCode());
                } else {
                    code = String.valueOf(packageInfo.versionCode);
                }
                // Stored only on success; after NameNotFoundException the field stays empty and
                // the next call tries again.
                versionCode = code;
            } catch (PackageManager.NameNotFoundException e) {
                TreeLogger.tree.e(e);
            }
        }
        return versionCode;
    }

    @NotNull
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // Returns the first non-loopback address in enumeration order, which may be IPv4 or
            // IPv6 and is not filtered by interface state.
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    if (!address.isLoopbackAddress()) {
                        String hostAddress = address.getHostAddress();
                        Intrinsics.checkNotNullExpressionValue(hostAddress, "getHostAddress(...)");
                        return hostAddress;
                    }
                }
            }
        } catch (SocketException e) {
            TreeLogger.LogTree logger = TreeLogger.tree;
            logger.tag("DeviceInfoUtil");
            logger.e(e);
        }
        // Reached when every address is loopback, when there are no interfaces, or after a
        // SocketException was logged.
        return "";
    }

    @NotNull
    public static String getAppName() {
        try {
            PackageManager packageManager = AppContextUtils.getAppContext().getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
            ApplicationInfo applicationInfo = packageManager.getPackageInfo(AppContextUtils.getAppContext().getPackageName(), 0).applicationInfo;
            if (applicationInfo != null) {
                // Only labelRes is used, so the label always comes from resources; any exception
                // from getString or the package lookup is caught below and yields an empty string.
                int labelRes = applicationInfo.labelRes;
                String string = AppContextUtils.getAppContext().getResources().getString(labelRes);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            return "";
        } catch (Exception e) {
            TreeLogger.LogTree logger = TreeLogger.tree;
            logger.tag("DeviceInfoUtil");
            logger.e(e);
            return "";
        }
    }

    @NotNull
    public static String getPackageName2() {
        try {
            PackageManager packageManager = AppContextUtils.getAppContext().getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
            // Not cached: each call queries PackageManager for the context's own package and
            // returns the packageName it reports.
            String packageName = packageManager.getPackageInfo(AppContextUtils.getAppContext().getPackageName(), 0).packageName;
            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            return packageName;
        } catch (Exception e) {
            TreeLogger.LogTree logger = TreeLogger.tree;
            logger.tag("DeviceInfoUtil");
            logger.e(e);
            return "";
        }
    }
}

/*
 * Builds display strings about the device. The device name is computed once and kept in a static
 * cache. The carrier label is chosen by prefix-matching the operator code from the telephony
 * service, which needs AppGlobals.application to be set.
 */
package unnamed;

import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class DeviceNameUtils {
    /**
     * Filled by the first getDeviceName call; a null or empty value counts as not cached and is
     * recomputed.
     */
    public static String cachedDeviceName;

    public static String capitalize(String text) {
        // Null or empty input gives an empty string.
        if (text == null || text.length() == 0) {
            return "";
        }
        char first = text.charAt(0);
        if (Character.isUpperCase(first)) {
            return text;
        }
        // Only the first character changes: "pixel 7" becomes "Pixel 7", and text already starting
        // upper-case is returned as is.
        return Character.toUpperCase(first) + text.substring(1);
    }

    public static String getDeviceName() {
        if (!TextUtils.isEmpty(cachedDeviceName)) {
            return cachedDeviceName;
        }

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive and avoids repeating the maker: manufacturer "abc" with
        // model "abc 5" gives "Abc 5", with model "Z5" gives "Abc Z5", and with model "ABC 5"
        // gives "Abc ABC 5".
        if (model.startsWith(manufacturer)) {
            cachedDeviceName = capitalize(model);
        } else {
            cachedDeviceName = capitalize(manufacturer) + " " + model;
        }
        return cachedDeviceName;
    }

    public static String getCarrierName() {
        Object telephonyService = AppGlobals.application.getSystemService("phone");
        String operatorCode;
        if (telephonyService != null) {
            TelephonyManager providerInfo = (TelephonyManager) telephonyService;
            String carrierID = providerInfo.getNetworkOperator();
            operatorCode = carrierID;
        } else {
            // Without the service the code is empty, so it matches no prefix and yields "unknown".
            operatorCode = "";
        }

        // Prefixes are tested in three groups; a code matching none of them falls through to
        // "unknown".
        if (!operatorCode.startsWith("46000") && !operatorCode.startsWith("46002") && !operatorCode.startsWith("46007")) {
            if (!operatorCode.startsWith("46001") && !operatorCode.startsWith("46006")) {
                if (operatorCode.startsWith("46003") || operatorCode.startsWith("46005")) {
                    return "telecom";
                }
                return "unknown";
            } else {
                return "unicom";
            }
        } else {
            return "mobile";
        }
    }

}

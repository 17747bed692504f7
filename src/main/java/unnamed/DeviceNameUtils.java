package unnamed;

import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public final class DeviceNameUtils {
    public static String cachedDeviceName;

    /**
     * Null or empty input gives "". Input that already starts with an uppercase letter is returned
     * as is; otherwise only the first character is raised.
     */
    public static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        }
        return Character.toUpperCase(first) + str.substring(1);
    }

    public static String getDeviceName() {
        // Cached once the name is non-empty; an empty result is recomputed on every call.
        if (!TextUtils.isEmpty(cachedDeviceName)) {
            return cachedDeviceName;
        }

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Case-sensitive check. Maker "maker", model "maker M1" gives "Maker M1"; model "M1" gives
        // "Maker M1" as well.
        if (model.startsWith(manufacturer)) {
            cachedDeviceName = capitalize(model);
        } else {
            cachedDeviceName = capitalize(manufacturer) + " " + model;
        }
        return cachedDeviceName;
    }

    public static String getCarrierName() {
        Object telephonyService = AppGlobals.application.getSystemService("phone");
        String str;
        if (telephonyService != null) {
            TelephonyManager providerInfo = (TelephonyManager) telephonyService;
            String carrierID = providerInfo.getNetworkOperator();
            str = carrierID;
        } else {
            str = "";
        }

        // Operator codes are matched by prefix; a missing telephony service or an empty code falls
        // through to "unknown".
        if (!str.startsWith("46000") && !str.startsWith("46002") && !str.startsWith("46007")) {
            if (!str.startsWith("46001") && !str.startsWith("46006")) {
                if (str.startsWith("46003") || str.startsWith("46005")) {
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

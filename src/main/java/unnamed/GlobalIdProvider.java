/*
 * Computes two process-wide ids once, when the class is first loaded, and persists them in the
 * private prefs file global_id.pref. globalId is read from prefs, or on first run is set to a hash
 * of a random UUID, saved, and the logger store flag KEY_USE_DEVICEID_3 is set. deviceId prefers a
 * stored deprecatedGlobalId. Otherwise it equals globalId if config or either store flag says so.
 * Failing all of that, it is derived from build, phone and secure-settings data and then saved as
 * deprecatedGlobalId. On a fresh install the flag set during globalId creation means deviceId
 * simply equals globalId.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zebra.android.common.util.VendorUtils;
import com.zebra.android.lib.libCommon.LibCommonConfigManager;

import java.util.UUID;


import kotlin.jvm.internal.Intrinsics;
public final class GlobalIdProvider {
    /**
     * Fixed for the life of the process because it is assigned only in the static initializer.
     */
    public static final long globalId;
    public static final long deviceId;

    static {
        Context context = AppContextUtils.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getAppContext(...)");
        // A stored 0 is the same as no stored value and leads to a new random id.
        long globalIdValue = context.getSharedPreferences("global_id.pref", Context.MODE_PRIVATE).getLong("globalId", 0);
        if (globalIdValue == 0) {
            // The random UUID makes the id unique per install rather than per device; clearing app
            // data produces a new one.
            globalIdValue = Md5Util.hashToLong(UUID.randomUUID().toString());
            Context saveContext = AppContextUtils.getAppContext();
            Intrinsics.checkNotNullExpressionValue(saveContext, "getAppContext(...)");
            SharedPreferences.Editor edit = saveContext.getSharedPreferences("global_id.pref", Context.MODE_PRIVATE).edit();
            edit.putLong("globalId", globalIdValue);
            // apply() writes asynchronously; the in-memory value is used right away, so this
            // startup does not wait for the disk write.
            edit.apply();
            LoggerManager.getInstance().getClass();
            // Setting this flag on first creation makes the hardware-derived branch below be
            // skipped on this install, so deviceId falls back to globalId.
            JsonParser.putBoolean(LoggerManager.getStore(), "KEY_USE_DEVICEID_3", true);
        }
        globalId = globalIdValue;

        // The device id is the global id unless a legacy id is stored or derived from the hardware below.
        long deviceIdValue = globalIdValue;
        Context prefsContext = AppContextUtils.getAppContext();
        Intrinsics.checkNotNullExpressionValue(prefsContext, "getAppContext(...)");
        long deprecatedId = prefsContext.getSharedPreferences("global_id.pref", Context.MODE_PRIVATE).getLong("deprecatedGlobalId", 0);
        // A previously derived or stored legacy id wins over every other rule, so once saved it
        // stays stable across launches.
        if (deprecatedId != 0) {
            deviceIdValue = deprecatedId;
        } else if (!LibCommonConfigManager.getInstance().getDeviceInfoConfig().isGlobalIdAsDeviceId()) {
            LoggerManager.getInstance().getClass();
            if (!JsonParser.getBoolean(LoggerManager.getStore(), "KEY_USE_GLOBAL_AS_DEVICEID", false)) {
                LoggerManager.getInstance().getClass();
                if (!JsonParser.getBoolean(LoggerManager.getStore(), "KEY_USE_DEVICEID_3", false)) {
                    Context deviceContext = AppContextUtils.getAppContext();
                    Intrinsics.checkNotNullExpressionValue(deviceContext, "getAppContext(...)");
                    // checkPermission returns 0 (PERMISSION_GRANTED) when granted, which is mapped
                    // to 1 here.
                    int hasPhonePermission = deviceContext.checkPermission("android.permission.READ_PHONE_STATE",
                            android.os.Process.myPid(), android.os.Process.myUid()) == 0 ? 1 : 0;
                    String abiInfo = Build.CPU_ABI + "_" + Build.CPU_ABI2;
                    String hardwareInfo = Build.HARDWARE + "_" + Build.BOARD + "_" + Build.DEVICE + "_" + Build.PRODUCT;
                    String brandInfo = Build.BRAND + "_" + Build.MODEL + "_" + Build.MANUFACTURER;
                    StringBuilder sb = new StringBuilder();
                    String str;
                    // Without permission the literal text null is appended. With permission, a
                    // missing service or a thrown error leaves str null, and StringBuilder also
                    // appends null, so both cases yield the same text.
                    if (hasPhonePermission != 0) {
                        try {
                            Object systemService = deviceContext.getSystemService("phone");
                            TelephonyManager telephonyManager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
                            str = telephonyManager != null ? telephonyManager.getDeviceId() : null;
                        } catch (Throwable e) {
                            str = null;
                        }
                    } else {
                        str = "null";
                    }
                    sb.append(str);
                    // The serial, prefixed by an underscore, is added only when VendorUtils
                    // reports it unrestricted; an exception while reading it leaves the builder
                    // unchanged.
                    if (!VendorUtils.isSerialRestricted()) {
                        try {
                            String serial = Build.SERIAL;
                            sb.append("_");
                            sb.append(serial);
                        } catch (Throwable e) {
                            // no serial part
                        }
                    }
                    String string = Settings.Secure.getString(deviceContext.getContentResolver(), "android_id");
                    // Fails with an exception if the secure setting comes back null, which would
                    // abort class initialization.
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    sb.append("_");
                    sb.append(string);
                    // Layout is abi|hardware|brand|ids. nameUUIDFromBytes is deterministic, so the
                    // same device data always produces the same UUID and hence the same hash.
                    String deviceInfo = abiInfo + "|" + hardwareInfo + "|" + brandInfo + "|" + sb.toString();
                    byte[] bytes = deviceInfo.getBytes(kotlin.text.Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    String uuid = UUID.nameUUIDFromBytes(bytes).toString();
                    // The fixed prefix is hashed together with the UUID text, so the result
                    // differs from a bare hash of the UUID.
                    long hashToLong = Md5Util.hashToLong("sample-android-" + uuid);
                    Context saveContext = AppContextUtils.getAppContext();
                    Intrinsics.checkNotNullExpressionValue(saveContext, "getAppContext(...)");
                    SharedPreferences.Editor edit2 = saveContext.getSharedPreferences("global_id.pref", Context.MODE_PRIVATE).edit();
                    // Saving the result means later launches take the deprecatedId branch and skip
                    // this derivation.
                    edit2.putLong("deprecatedGlobalId", hashToLong);
                    edit2.apply();
                    deviceIdValue = hashToLong;
                }
            }
        }
        deviceId = deviceIdValue;
    }
}

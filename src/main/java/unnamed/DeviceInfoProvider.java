/*
 * Supplies device details as strings for the DeviceInfoSource contract, and reports the current
 * device to the server. The constructor looks up the TelephonyManager once and keeps it in a
 * TelephonyHolder, which getDeviceId and getOperator read; getOperator also stores the last
 * subscriber id there. While PrivacyAwareDeviceUtils.privacyMode is set, the device id and
 * operator come back as "" and the long info as "0", without querying the system. Each getter
 * returns a non-null string.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.os.Build;
import android.text.TextUtils;

import com.vallenix.android.zebraenglish.api.BizLaunchConanApi;
import com.vallenix.android.zebraenglish.data.UserDevice;
import com.zebra.android.lib.log.LogConfigManager;
import com.zebra.service.account.AccountServiceApi;

import org.jetbrains.annotations.NotNull;

@DownloadMethodMarker
public final class DeviceInfoProvider implements DeviceInfoSource {
    @NotNull
    public final Context context;
    @NotNull
    public final String appId;
    @NotNull
    public final TelephonyHolder phoneInfo;

    public DeviceInfoProvider(@NotNull Context context, @NotNull String appId) {
        this.context = context;
        this.appId = appId;
        TelephonyHolder holder = new TelephonyHolder();
        // The manager is fetched once here; getDeviceId and getOperator reuse it and catch any
        // exception its calls throw.
        holder.manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.phoneInfo = holder;
    }

    /**
     * 应用ID
     */

    @Override
    @NotNull
    public final String getAppId() {
        return appId;
    }

    @Override
    @NotNull
    public final String getReservedValue() {
        return "";
    }

    @Override
    @NotNull
    public final String getIntInfo() {
        // This method does not check privacyMode; the int is turned into decimal text, so 3 gives
        // "3".
        int value = PrivacyAwareDeviceUtils.getIntInfo(this.context);
        return String.valueOf(value);
    }

    @Override
    @NotNull
    public final String getLongInfo() {
        // In privacy mode this is always 0, and PrivacyAwareDeviceUtils is not queried.
        long value = PrivacyAwareDeviceUtils.privacyMode ? 0L : PrivacyAwareDeviceUtils.getLongInfo(this.context, false);
        return String.valueOf(value);
    }

    /**
     * 设备唯一ID
     */

    @Override
    @NotNull
    public final String getDeviceId() {
        TelephonyHolder holder = this.phoneInfo;
        String deviceId;
        if (!PrivacyAwareDeviceUtils.privacyMode) {
            try {
                deviceId = ((TelephonyManager) holder.manager).getDeviceId();
            } catch (Exception e) {
                // Any failure, such as a missing permission or a null manager, yields an empty id
                // rather than an exception.
                deviceId = "";
            }
        } else {
            deviceId = "";
        }
        // A null id from the platform also maps to "".
        return deviceId != null ? deviceId : "";
    }

    /**
     * 运营商
     */

    @Override
    @NotNull
    public final String getOperator() {
        TelephonyHolder holder = this.phoneInfo;
        String operator = "";
        if (!PrivacyAwareDeviceUtils.privacyMode) {
            try {
                holder.subscriberId = ((TelephonyManager) holder.manager).getSubscriberId();
            } catch (Exception e) {
                // the last known subscriber id is kept
            }
            // the subscriber id starts with the operator's MCC and MNC
            if (!TextUtils.isEmpty((String) holder.subscriberId)) {
                if (!((String) holder.subscriberId).startsWith("46000") && !((String) holder.subscriberId).startsWith("46002")) {
                    if (((String) holder.subscriberId).startsWith("46001")) {
                        operator = "unicom";
                    } else if (((String) holder.subscriberId).startsWith("46003")) {
                        operator = "telecom";
                    }
                } else {
                    operator = "mobile";
                }
            }
        }
        return operator;
    }

    @Override
    @NotNull
    public final String getExtraValue() {
                return "";
    }

    /** Reads the device's changing info again (the operator of its SIM). */
    public final void refresh() {
        // Called for its side effect: getOperator refreshes holder.subscriberId, and the returned
        // name is dropped.
        getOperator();
    }

    /** After a login: tells the server the device that the user now runs the app on. */
    public final void syncDeviceInfo() {
        // The device id is read through DeviceUtils.getDeviceInfo() rather than through this
        // instance, and the model is Build.MODEL.
        UserDevice device = new UserDevice(AccountServiceApi.INSTANCE.getUserLogic().getUserId(),
                LogConfigManager.getConfig().getProductId(), DeviceUtils.getDeviceInfo().getDeviceId(), Build.MODEL);
        BizLaunchConanApi.activateUserDevice(device).subscribe(null, new ResponseBodyCallback());
    }
}

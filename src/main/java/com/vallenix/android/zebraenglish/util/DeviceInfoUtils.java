package com.vallenix.android.zebraenglish.util;

import com.zebra.android.common.util.DeviceUtils;

import unnamed.AppContext;
import unnamed.DeviceInfoProvider;

/** The app's shared device info (the misc service hands it out): this device under the app's product id. */
public final class DeviceInfoUtils {
    public static final DeviceInfoProvider INSTANCE =
            new DeviceInfoProvider(AppContext.getApplication(), String.valueOf(DeviceUtils.getAppConfig().getProductId()));

    private DeviceInfoUtils() {
    }
}

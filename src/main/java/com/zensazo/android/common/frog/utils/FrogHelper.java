package com.zensazo.android.common.frog.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.UUID;

import unnamed.AppInfo;
import unnamed.DeviceInfoSource;
import unnamed.FrogHeaderKey;

/** Builds the old Frog client's record header from the app's and the device's info. */
public final class FrogHelper {
    private FrogHelper() {
    }

    /** A header for this run: a new session id each time, the user agent among its key/values. */
    public static FrogHeaderKey create(Context context, int productId, String versionName, String userAgent,
            DeviceInfoSource deviceInfo) {
        FrogHeaderKey header = new FrogHeaderKey();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        header.productId = productId;
        header.deviceId = deviceInfo.getDeviceId();
        header.appVersion = versionName == null ? "" : versionName;
        header.osVersion = Build.VERSION.RELEASE;
        header.deviceModel = Build.MODEL;
        header.network = AppInfo.getNetworkType();
        header.carrier = deviceInfo.getOperator();
        header.screenWidth = metrics.widthPixels;
        header.screenHeight = metrics.heightPixels;
        header.dpi = metrics.densityDpi;
        header.sessionId = UUID.randomUUID().toString();
        if (userAgent != null) {
            header.keyValues.put("userAgent", userAgent);
        }
        return header;
    }
}

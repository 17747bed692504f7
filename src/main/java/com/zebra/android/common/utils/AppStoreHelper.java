package com.zebra.android.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens an app's page in the device's app store. */
public final class AppStoreHelper {
    public static final AppStoreHelper INSTANCE = new AppStoreHelper();

    private AppStoreHelper() {
    }

    /** The store's page of packageName; the web page of the store when the device has no store app. */
    public static void openAppStore(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        try {
            activity.startActivity(intent);
        } catch (Exception ignored) {
            // neither a store nor a browser on the device
        }
    }
}

package com.zebra.android.common.util;

/** Switches of the web pages that depend on the kind of build. */
public final class AppEnv {
    private AppEnv() {
    }

    /** intent:// URLs open other apps: the user and device parameters are not appended to them. */
    public static boolean isIntentUrlExcluded() {
        return true;
    }

    /** Test and debug servers serve pages that mix http and https content; online pages don't. */
    public static boolean isMixedContentAllowed() {
        return !DeviceUtils.getInstance().isOnline();
    }
}

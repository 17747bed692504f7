/*
 * Holds one process-wide config object and answers questions about the build and the device from
 * it. Every config getter, static or not, returns the same config object, and isOnline, isDebug
 * and isSpecialProduct read it at call time, so a later setConfig changes what all of them report.
 * All tablet checks go through isPad, which combines a static override flag with DeviceHelper.
 * isEmulator and isMainProcess read the system, and the edition, mode and flag methods return
 * fixed values.
 */
package com.zebra.android.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import unnamed.AppContext;

/**
 * What kind of device and build the app runs on: the build's config ({@link UniConfig}, reached under
 * several names), whether the screen is a tablet's, and the app's special modes, none of which this
 * build has.
 */
public final class DeviceUtils {
    /**
     * Created eagerly when the class loads; getInstance() and instance() both return this object,
     * so a config set through one is seen through the other.
     */
    public static final DeviceUtils instance = new DeviceUtils();
    /** The launch runs through the launch screen (the only launch flow of this build). */
    public static final boolean isNewLaunchFlow = true;
    /**
     * Static override for tablet detection: setting it to true makes isPad and every alias report
     * a tablet whatever DeviceHelper says, while false leaves the answer to DeviceHelper.
     */
    public static boolean isTablet = false;

    /** The build's config: an online build of the app. */
    private UniConfig config = new UniConfig(UniConfig.PackageMode.ONLINE, "", "", "", "", "", 1);

    /**
     * Private, so the instance field is the only object of this class.
     */
    private DeviceUtils() {
    }

    public static DeviceUtils getInstance() {
        return instance;
    }

    public static DeviceUtils instance() {
        return instance;
    }

    /**
     * The static getters read instance.config on each call, so they follow any later setConfig.
     */
    public static UniConfig getAppEnv() {
        return instance.config;
    }

    public static UniConfig getAppConfig() {
        return instance.config;
    }

    public UniConfig getConfig() {
        return config;
    }

    /**
     * Replaces the config for every getter and check that reads it afterwards; a null here makes
     * those later reads throw NullPointerException.
     */
    public void setConfig(UniConfig config) {
        this.config = config;
    }

    /**
     * getEnvironment, getEnv, getNetworkState, getNetworkInfo, getNetwork and getProductInfo all
     * return the same config object as getConfig.
     */
    public UniConfig getEnvironment() {
        return config;
    }

    public UniConfig getEnv() {
        return config;
    }

    public UniConfig getNetworkState() {
        return config;
    }

    public UniConfig getNetworkInfo() {
        return config;
    }

    public UniConfig getNetwork() {
        return config;
    }

    public UniConfig getProductInfo() {
        return config;
    }

    /**
     * isOnline, isReleaseEnv and the static isOnlineEnv give the same answer, the config's
     * isOnline.
     */
    public boolean isOnline() {
        return config.isOnline();
    }

    public boolean isReleaseEnv() {
        return config.isOnline();
    }

    public boolean isDebug() {
        return config.isDebug();
    }

    /**
     * Fixed answers that do not depend on the config: reporting is on, restarting is allowed and
     * safe toasts are on by default.
     */
    public boolean isReportingDisabled() {
        return false;
    }

    public boolean canRestartApp() {
        return true;
    }

    public boolean defaultSafeToastEnabled() {
        return true;
    }

    /** Whether this process is the app's main process (named like the package). */
    public boolean isMainProcess() {
        // Finds this process's pid among the running app processes and compares that entry's name
        // with the package name, so a process whose name adds a suffix to the package name gets
        // false.
        Application app = AppContext.getApplication();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // If the manager or its process list is null, the loop is skipped and the method falls
        // through to true.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return app.getPackageName().equals(info.processName);
                }
            }
        }
        // No entry matched this pid, so the process counts as the main one.
        return true;
    }

    public static boolean isOnlineEnv() {
        return instance.config.isOnline();
    }

    public static boolean isInitialized() {
        return true;
    }

    // Screen: a tablet's screen (DeviceHelper) gets the large layouts.

    public static boolean isPad() {
        // The override flag is checked first; DeviceHelper is consulted only while isTablet is
        // false.
        return isTablet || DeviceHelper.INSTANCE.isPad();
    }

    public static boolean isTablet() {
        return isPad();
    }

    public static boolean isHd() {
        return isPad();
    }

    public static boolean isHD() {
        return isPad();
    }

    public static boolean isHdDevice() {
        return isPad();
    }

    public static boolean isHDDevice() {
        return isPad();
    }

    public static boolean isPadDevice() {
        return isPad();
    }

    public static boolean isYFDPad() {
        return isPad();
    }

    public static boolean isYfdPad() {
        return isPad();
    }

    public static boolean isLargeScreen() {
        return isPad();
    }

    public static boolean isWideScreen() {
        return isPad();
    }

    /**
     * The one screen check that is the inverse of isPad: a phone gives true.
     */
    public static boolean isCompact() {
        return !isPad();
    }

    public static boolean useAlternateHdPadding() {
        return isPad();
    }

    /** Whether this runs on an emulator. */
    public static boolean isEmulator() {
        // Any one of three tests is enough: a fingerprint starting with "generic", or a model name
        // containing either marker.
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for");
    }

    /** Whether the build is the special product (product id 5000026), which skips Rive and the AI-oral version gate. */
    public static boolean isSpecialProduct() {
        // Compares the current config's product id, so the answer follows setConfig.
        return instance.config.getProductId() == 5000026;
    }

    public static boolean supportsOutlineClip() {
        return true;
    }

    // Editions and flavours: this is the domestic edition of the app, with none of the special
    // devices, modes or restrictions.

    public static boolean isDomestic() {
        // The edition checks are constants: only isDomestic is true, and every overseas or edition
        // variant is false.
        return true;
    }

    public static boolean isOverseas() {
        return false;
    }

    public static boolean isOversea() {
        return false;
    }

    public static boolean isOverseasApp() {
        return false;
    }

    public static boolean isOverseasRegion() {
        return false;
    }

    public static boolean isGlobalEdition() {
        return false;
    }

    public static boolean isIndiaEdition() {
        return false;
    }

    public static boolean isEvaApp() {
        return false;
    }

    public static boolean isEva() {
        return false;
    }

    public static boolean isAiOral() {
        return false;
    }

    public static boolean isRoomMode() {
        return false;
    }

    public static boolean isLauncherMode() {
        return false;
    }

    public static boolean isPotterDevice() {
        return false;
    }

    public static boolean isVendorDevice() {
        return false;
    }

    public static boolean isTestDevice() {
        return false;
    }

    public static boolean isDebugDevice() {
        return false;
    }

    public static boolean isInternalBuild() {
        return false;
    }

    public static boolean isForceOnline() {
        return false;
    }

    public static boolean isConfigBypassed() {
        return false;
    }

    public static boolean isSmallClassSupported() {
        return false;
    }

    public static boolean isChildProtectionEnabled() {
        return false;
    }

    public static boolean isAutoRotateForceOpened() {
        return false;
    }

    public static boolean isAuthLoginRestricted() {
        return false;
    }

    public static boolean isDeviceInfoRestricted() {
        return false;
    }

    public static boolean isSplashSuppressed() {
        return false;
    }

    public static boolean isSafeToastDisabled() {
        return false;
    }

    /**
     * Fixed answer: the feature switch is always on.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static boolean shouldHideErrorMessage() {
        return false;
    }

    public static boolean shouldUseLocalProfile() {
        return false;
    }

    public static boolean shouldUseAlternateLogin() {
        return false;
    }

    public static boolean shouldSkipPracticeTabConfig() {
        return false;
    }

    public static boolean shouldSkipAutoLoad() {
        return false;
    }

    /**
     * Fixed answer: loading indicators are always shown.
     */
    public static boolean shouldShowLoading() {
        return true;
    }

    public static boolean needNewTaskFlags() {
        return false;
    }

    public static boolean needActivityContext() {
        return false;
    }

    public static boolean useReplayPageEvent() {
        return false;
    }
}

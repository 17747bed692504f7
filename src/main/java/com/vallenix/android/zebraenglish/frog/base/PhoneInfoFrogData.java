/*
 * Builds a FrogData record of device facts: fields from android.os.Build, the radio version, and
 * the screen width, height and density from ScreenMetrics. All of them are added in the
 * constructor after the keys go to the superclass, so a new instance already carries them.
 */
package com.vallenix.android.zebraenglish.frog.base;

import android.os.Build;

import com.zensazo.android.common.frog.data.FrogData;
import com.zebra.android.lib.frog.FrogConfigManager;

import unnamed.ScreenMetrics;

/**
 * Deprecated, but still usable as a FrogData whose extras are filled at construction.
 */
@Deprecated
public class PhoneInfoFrogData extends FrogData {
    public PhoneInfoFrogData(String... keys) {
        super(keys);

        // The extra calls are chained on one expression. Each key repeats the name of its Build
        // field, except the radio version and the three screen values.
        super.
                extra("CPU_ABI", Build.CPU_ABI).
                extra("CPU_ABI2", Build.CPU_ABI2).
                extra("HARDWARE", Build.HARDWARE).
                extra("BOARD", Build.BOARD).
                extra("DEVICE", Build.DEVICE).
                extra("PRODUCT", Build.PRODUCT).
                extra("BRAND", Build.BRAND).
                extra("MODEL", Build.MODEL).
                extra("MANUFACTURER", Build.MANUFACTURER).
                extra("ID", Build.ID).
                extra("TIME", Build.TIME).
                extra("USER", Build.USER).
                extra("HOST", Build.HOST).
                extra("TYPE", Build.TYPE).
                extra("BOOTLOADER", Build.BOOTLOADER).
                extra("RADIO", Build.getRadioVersion()).
                extra("DISPLAY", Build.DISPLAY).
                extra("FINGERPRINT", Build.FINGERPRINT).
                extra("TAGS", Build.TAGS).
                extra("screenWidth", ScreenMetrics.SCREEN_WIDTH).
                extra("screenHeight", ScreenMetrics.SCREEN_HEIGHT).
                extra("screenDensityDpi", ScreenMetrics.SCREEN_DENSITY_DPI);
        // SERIAL is added only when getWithSerial() returns true; every other field is always
        // present.
        if (FrogConfigManager.getInstance().getWithSerial()) {
            super.extra("SERIAL", Build.SERIAL);
        }
    }
}

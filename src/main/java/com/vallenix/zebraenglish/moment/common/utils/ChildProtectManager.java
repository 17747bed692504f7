/*
 * Keeps child-protection state in static fields and writes parts of it to the
 * "zebra_video_children_protect" SharedPreferences file. saveLockState updates the in-memory lock
 * flags and timestamp, then persists them. saveTotalUseDuration persists the current usage total.
 * ProtectLifecycleCallbacks records a timestamp and that total each time the app enters the
 * foreground. Default limits are set in the static initializer at the end of the class.
 */
package com.vallenix.zebraenglish.moment.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.zebraenglish.moment.common.data.ZebraMomentTimeConfig;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ActivityLifecycleAdapter;

public final class ChildProtectManager {
    public static boolean isProtectActive;
    public static boolean isNightProtectActive;
    public static boolean isLocked;
    /** Set once the usage limit or the night rest is reached: the lock screen is due. */
    public static boolean isNeeLock;
    public static long sessionStartTime;
    public static long sessionDuration;
    public static long totalUseDuration;
    public static long lockedTime;
    @NotNull
    public static final ChildProtectManager INSTANCE;
    /**
     * The static initializer sets this to 900, and lockDuration gets the same default.
     */
    public static long maxUseDuration;
    public static boolean isNightProtect;
    /**
     * The defaults are 22 for the start and 6 for the end, so the start value is greater than the
     * end value.
     */
    public static long nightStartHour;
    public static long nightEndHour;
    public static long lockDuration;
    @NotNull
    public static final SimpleDateFormat timeFormat;
    @Nullable
    public static ZebraMomentTimeConfig timeConfig;



/**
 * 保存锁定状态
 */
public static void saveLockState(Context context, boolean isLocked, boolean isNightProtect) {
    // The statics are set before the write, so in-memory readers see the new state even before
    // apply completes.
    ChildProtectManager.isLocked = isLocked;
    ChildProtectManager.isNightProtect = isNightProtect;
    // lockedTime is the wall-clock time of this call, and it is stored together with the two
    // flags.
    lockedTime = System.currentTimeMillis();

    SharedPreferences.Editor editor = context.getSharedPreferences("zebra_video_children_protect", Context.MODE_PRIVATE).edit();

    editor.putBoolean("is_locked", isLocked);
    editor.putBoolean("is_night_protect", isNightProtect);
    editor.putLong("locked_time", lockedTime);
    // apply writes asynchronously and reports no failure to the caller.
    editor.apply();
}


/**
 * 保存总使用时长
 */
public static void saveTotalUseDuration(Context context) {
    // Writes only the current static total. Nothing from sessionStartTime or sessionDuration is
    // added here.
    SharedPreferences.Editor editor = context.getSharedPreferences("zebra_video_children_protect", Context.MODE_PRIVATE).edit();
    editor.putLong("total_use_duration", totalUseDuration);
    editor.apply();
}

public static final class ProtectLifecycleCallbacks extends ActivityLifecycleAdapter {
    public ProtectLifecycleCallbacks() {
    }

    @Override
    public final void onActivityFocused(@NotNull final Activity activity) {
        // Nothing to do here.
    }

    @Override
    public final void onAppEnteredForeground(@NotNull final Activity activity) {
        // current_time and total_use_duration are committed as two separate apply calls on the
        // same file.
        SharedPreferences.Editor editor = activity.getSharedPreferences("zebra_video_children_protect", Context.MODE_PRIVATE).edit();
        editor.putLong("current_time", System.currentTimeMillis());
        editor.apply();
        saveTotalUseDuration(activity);
    }
}

    static {
        // The static block runs when the class is first initialised, so every default is in place
        // before any method or field read.
        ChildProtectManager t = new ChildProtectManager();
        INSTANCE = t;
        maxUseDuration = 900L;
        nightStartHour = 22;
        nightEndHour = 6;
        lockDuration = 900L;
        timeFormat = new SimpleDateFormat("HH:mm");
    }
}

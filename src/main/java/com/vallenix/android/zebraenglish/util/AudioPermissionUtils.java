/*
 * Singleton entry point that starts a record-audio permission request on a YtkActivity. It takes
 * either a Kotlin Function1 callback or a Java RecordPermissionCallback, which is wrapped into
 * one. Both paths pass the activity's safeRxPermission a RecordPermissionRequest built from this
 * object and the same fixed arguments. The static recordTesting flag is shared with
 * AudioRecordTestTask, which clears it when a record test finishes.
 */
package com.vallenix.android.zebraenglish.util;

import com.zebra.android.common.base.YtkActivity;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ActivityNavigator;
import unnamed.BizTag;
import unnamed.DownloadMethodMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPermissionUtils implements ActivityNavigator, BizTag {
    @NotNull
    public static final AudioPermissionUtils INSTANCE = new AudioPermissionUtils();
    public static boolean recordTesting;

    @Override
    @NotNull
    public final String getTag() {
        // Tag string this object reports through BizTag.
        return "AudioPermission";
    }

    @Override
    public final void openPageWithResult(@NotNull YtkActivity activity, @Nullable Function1 callback) {
        activity.safeRxPermission(new RecordPermissionRequest(activity, this, callback, true, null, null, null));
    }

    @Override
    @DownloadMethodMarker
    public final void openPage(@NotNull YtkActivity activity, @Nullable RecordPermissionCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        RecordPermissionJavaCallback unaryFunction = new RecordPermissionJavaCallback(callback);
        // Adapts the Java callback to a Function1, so both entry points run the same
        // permission check with the same arguments.
        activity.safeRxPermission(new RecordPermissionRequest(activity, this, unaryFunction, true, null, null, null));
    }
}

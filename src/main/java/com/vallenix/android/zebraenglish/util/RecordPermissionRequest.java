package com.vallenix.android.zebraenglish.util;

import android.Manifest;

import com.zebra.android.common.base.YtkActivity;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.TreeLogger;
import unnamed.Permission;
import unnamed.RxPermissions;

/**
 * The record-permission check that AudioPermissionUtils hands to the activity's safeRxPermission:
 * asks for the microphone and gives the callback whether it is granted. With showTip the request
 * goes through RxTipPermissions, which shows the permission's tip while the system asks.
 */
final class RecordPermissionRequest implements Function0<Disposable> {
    private final YtkActivity activity;
    private final AudioPermissionUtils utils;
    private final Function1 callback;
    private final boolean showTip;

    /** The last three are options that the callers leave null. */
    RecordPermissionRequest(YtkActivity activity, AudioPermissionUtils utils, Function1 callback,
                                                 boolean showTip, Object unused1, Object unused2, Object unused3) {
        this.activity = activity;
        this.utils = utils;
        this.callback = callback;
        this.showTip = showTip;
    }

    @Override
    public Disposable invoke() {
        TreeLogger.i(utils.getTag() + " checkRecordPermission showTip=" + showTip);
        if (showTip) {
            return new RxTipPermissions(activity).requestEach(Manifest.permission.RECORD_AUDIO)
                    .subscribe(new RecordPermissionResultConsumer(callback));
        }
        return new RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new RecordPermissionConsumer(callback));
    }

    /** A plain request's answer (granted or not); a null callback is skipped. */
    static void onRecordPermission(Object granted, Function1 callback) {
        if (callback != null) {
            callback.invoke(Boolean.TRUE.equals(granted));
        }
    }

    /** A tip request's answer, one Permission for the microphone. */
    static void onRecordPermissionResult(Object permission, Function1 callback) {
        if (callback != null) {
            callback.invoke(((Permission) permission).granted);
        }
    }
}

/*
 * Android service that hands out the FinishBinder created in its constructor. Every bind returns
 * that same binder, whatever the intent.
 */
package com.vallenix.zebraenglish.moment.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.IVideoRecordService;

public final class VideoRecordService extends Service {
    @NotNull
    public final IVideoRecordService.Stub binder;

    @Nullable
    @Override
    public IBinder onBind(@Nullable Intent intent) {
        return this.binder;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and the intent
        // is ignored.
        return START_STICKY;
    }

    public VideoRecordService() {
        this.binder = new FinishBinder();
    }
}

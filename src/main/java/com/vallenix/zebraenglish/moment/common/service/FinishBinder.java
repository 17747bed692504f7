/*
 * Binder stub that turns a remote finishRecording call into a VideoRecordFinishEvent posted on the
 * default EventBus.
 */
package com.vallenix.zebraenglish.moment.common.service;

import com.vallenix.zebraenglish.moment.common.data.VideoRecordFinishEvent;

import org.greenrobot.eventbus.EventBus;

import unnamed.IVideoRecordService;

public final class FinishBinder extends IVideoRecordService.Stub {
    @Override
    public void finishRecording() {
        EventBus.getDefault().post(new VideoRecordFinishEvent());
    }
}

/*
 * Replay variant of the teacher video presenter. The replay engine control delivered by
 * onReplayEngineCtrlReady serves as the video control, and the callback from
 * getReplayEngineCallback forwards errors and keyframes to the base status logic. Each status
 * refresh is followed by a request to receive the teacher's audio, and volume comes from the
 * engine's speech output level.
 */
package com.vallenix.zebra.live.module.oral.teachervideo;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.engine.IReplayControllerCallback;
import com.vallenix.zebra.live.engine.IReplayEngineCtrl;
import com.vallenix.zebra.live.engine.IVideoCtrl;
import com.vallenix.zebra.live.engine.ReplayControlCallbackAdapter;
import com.vallenix.zebra.live.frog.ICLogger;
import com.vallenix.zebra.live.frog.LiveClogFactory;
import com.vallenix.zebra.live.room.engine.ReplayEngineCallbackSupplier;
import com.vallenix.zebra.live.room.engine.ReplayEngineCtrlClaimer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppUtils2;

public class OralReplayTeacherVideoPresenter extends OralBaseTeacherVideoPresenter implements ReplayEngineCallbackSupplier, ReplayEngineCtrlClaimer {

    /**
     * Starts as the object made by AppUtils2.createProxy rather than null, and is replaced by the
     * control passed to onReplayEngineCtrlReady.
     */
    private IReplayEngineCtrl replayEngineCtrl = AppUtils2.createProxy(IReplayEngineCtrl.class);
    private ICLogger logger = LiveClogFactory
            .createBaseLog("OralReplayTeacherVideoPresenter");

    private void closeTeacherPlayingVideo() {
        if (replayEngineCtrl != null) {
            replayEngineCtrl.closeVideo(currentTeacherId, getVideoTrackType());
        }
    }

    @Nullable
    private IReplayControllerCallback replayControllerCallback;
    private IReplayControllerCallback getReplayControllerCallback() {
        if (replayControllerCallback == null) {
            // Created on the first request and cached; it has no connection handler, so only data,
            // switching and errors refresh the status.
            replayControllerCallback = new ReplayControlCallbackAdapter() {
                @Override
                public void onError(int errorCode, int kickReason) {
                    OralReplayTeacherVideoPresenter.this.onError(errorCode, kickReason);
                }

                @Override
                public void onVideoKeyframeReceived(int senderId, int videoTrackType) {
                    OralReplayTeacherVideoPresenter.this.onVideoKeyframeReceived(senderId, videoTrackType);
                }
            };
        }
        return replayControllerCallback;
    }

    @Nullable
    @Override
    public IReplayControllerCallback getReplayEngineCallback() {
        return getReplayControllerCallback();
    }

    @NonNull
    @Override
    public String getLogTag() {
        return "OralReplayTeacherVideo";
    }

    @Override
    public IVideoCtrl getVideoCtrl() {
        return replayEngineCtrl;
    }

    @Override
    public void onReplayEngineCtrlReady(@NotNull IReplayEngineCtrl replayEngineCtrl) {
        this.replayEngineCtrl = replayEngineCtrl;
    }

    @Override
    public void updateTeacherZoneVideoStatus() {
        // Audio receive is requested after every refresh, including ones that end with the teacher
        // absent or without a camera.
        super.updateTeacherZoneVideoStatus();
        // 开始接收老师音频
        if (replayEngineCtrl != null) {
            replayEngineCtrl.audioStartReceive(currentTeacherId);
        }
    }

    @Override
    public int getVolume(int memberId) {
        // Uses the output level for any member id, the student's own included.
        return replayEngineCtrl.getSpeechOutputLevel(memberId);
    }


}

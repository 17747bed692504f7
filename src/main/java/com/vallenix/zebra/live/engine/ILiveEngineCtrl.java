/*
 * Contract every live engine implements. It combines video, mic, audio recording and sale-TV video
 * control with setup, connection checks and callback registration. It also covers camera choice,
 * local camera rendering, beautify settings, user-data sending, track-info providers and clock
 * sync.
 */
package com.vallenix.zebra.live.engine;

import android.view.View;

import com.vallenix.engine.sdk.api.CameraEventsHandler;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.speaking.AudioRecorder;
import com.vallenix.zebra.live.room.AVTrackInfoProvider;

import java.io.IOException;

/**
 * 每个引擎都需要实现的接口
 */
public interface ILiveEngineCtrl extends IVideoCtrl, IMicCtrl, AudioRecorder, ISaleTvVideoCtrl {
    boolean init(Ticket ticket);

    /**
     * Callbacks are added and removed by reference, so the same object must be passed to
     * removeCallBack to detach it.
     */
    void addCallBack(ILiveControllerCallback callback);

    void removeCallBack(ILiveControllerCallback callback);

    boolean startAudio();

    boolean pauseAudio();

    boolean isConnected();

    void pauseVideo(int eid, int groupId);

    void stop();

    int setCaptureDevice(boolean isFront);

    int startRenderLocalVideo(int renderType, View view, CameraEventsHandler eventsHandler);

    int stopRenderLocalVideo(int renderType);

    boolean enableBeautify(boolean enableBeautify, double smoothLevel, double whiteLevel);

    /**
     * May throw IOException; the controllers here serialize the message to bytes before sending
     * and return false when the send fails.
     */
    boolean sendUserData(IUserData userData) throws IOException;

    void addAVTrackInfoProvider(AVTrackInfoProvider provider);

    void syncClock();
}

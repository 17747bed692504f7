package com.vallenix.zebra.live.room.engine;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.engine.ILiveEngineCtrl;

/**
 * A room module that drives the live engine itself (video, audio, sending user data).
 */
public interface LiveEngineCtrlClaimer {
    void onLiveEngineCtrlReady(@NonNull ILiveEngineCtrl liveEngineCtrl);
}

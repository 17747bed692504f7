package com.vallenix.zebra.live.room.engine;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.engine.IReplayEngineCtrl;

/**
 * A room module that drives the replay engine itself (video and audio of the recorded members).
 */
public interface ReplayEngineCtrlClaimer {
    void onReplayEngineCtrlReady(@NonNull IReplayEngineCtrl replayEngineCtrl);
}

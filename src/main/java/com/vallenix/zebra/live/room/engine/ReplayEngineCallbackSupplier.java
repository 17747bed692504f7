package com.vallenix.zebra.live.room.engine;

import androidx.annotation.Nullable;

import com.vallenix.zebra.live.engine.IReplayControllerCallback;

/**
 * A room module that wants the replay engine's callbacks.
 */
public interface ReplayEngineCallbackSupplier {
    @Nullable
    IReplayControllerCallback getReplayEngineCallback();
}

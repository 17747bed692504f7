package com.vallenix.zebra.live.room.engine;

import androidx.annotation.Nullable;

import com.vallenix.zebra.live.engine.ILiveControllerCallback;

/**
 * A room module that wants the live engine's callbacks.
 */
public interface LiveEngineCallbackSupplier {
    @Nullable
    ILiveControllerCallback getLiveEngineCallback();
}

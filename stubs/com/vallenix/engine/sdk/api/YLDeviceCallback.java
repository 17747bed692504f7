package com.vallenix.engine.sdk.api;

/** Stand-in for the native engine's device-module callback: the microphone started or stopped. */
public interface YLDeviceCallback {
    void onAudioRecordingStart();

    void onAudioRecordingStop();
}

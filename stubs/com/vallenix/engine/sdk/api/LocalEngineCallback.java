// Stand-in for the native media engine's recording callback (not served): what the engine reports
// about the local recorder.
package com.vallenix.engine.sdk.api;

public interface LocalEngineCallback {
    void onAudioRecordingStart();

    void onAudioRecordingStop();

    void onRecordError(int errorType, int errorCode);

    void onRecordFileReady(String path);
}

// Stand-in for the native media engine's audio device callback (not served).
package com.vallenix.engine.sdk.api;

public interface AudioDeviceErrorCallback {
    void onAudioDeviceRuntimeError(int errorType, int errorCode);
}

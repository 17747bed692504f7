package com.vallenix.engine.sdk.api;

/**
 * Stand-in for the native engine's microphone callback (part of the engine SDK, which is not
 * rebuilt): the recorded audio in each of the engine's codecs, with its level and voice activity.
 */
public interface MicrophoneRecordingCallback {
    void onMicrophoneRecordedAacData(byte[] data, int level, int vad);

    void onMicrophoneRecordedOpusData(byte[] data, int level, int vad);

    void onMicrophoneRecordedPcmData(byte[] data, int size);

    void onMicrophoneRecordedIsacData(byte[] data, int level, int vad);

    void onNoSpeechTimeoutEvent();
}

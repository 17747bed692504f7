package com.vallenix.engine.sdk.api;

/**
 * Stand-in for the native engine's device module (microphone capture), which is not rebuilt. It
 * keeps one module and one recording: the audio that the real module captures from the microphone
 * comes in through {@link #deliverMicrophoneAac}, and reaches the recording's callback while the
 * input is not muted. Calls answer 0 for done, -1 when there is no module or no recording.
 */
public final class YLDeviceModule {

    private static YLDeviceCallback deviceCallback;
    private static MicrophoneRecordingCallback recording;
    private static boolean inputMute;

    private YLDeviceModule() {
    }

    public static synchronized int CreateDeviceModule(YLDeviceCallback callback) {
        deviceCallback = callback;
        return 0;
    }

    public static synchronized int DestroyDeviceModule() {
        stopRecordingMicrophone();
        deviceCallback = null;
        return 0;
    }

    public static synchronized int startRecordingMicrophone(MicrophoneRecordingCallback callback) {
        if (deviceCallback == null) {
            return -1;
        }
        recording = callback;
        deviceCallback.onAudioRecordingStart();
        return 0;
    }

    public static synchronized int stopRecordingMicrophone() {
        if (recording == null) {
            return -1;
        }
        recording = null;
        if (deviceCallback != null) {
            deviceCallback.onAudioRecordingStop();
        }
        return 0;
    }

    public static synchronized boolean isAudioRecording() {
        return recording != null;
    }

    public static synchronized int setInputMute(boolean mute) {
        inputMute = mute;
        return 0;
    }

    /** Audio that the microphone captured, as the real module hands it on: AAC with its level and voice activity. */
    public static void deliverMicrophoneAac(byte[] aac, int level, int vad) {
        MicrophoneRecordingCallback target;
        synchronized (YLDeviceModule.class) {
            target = inputMute ? null : recording;
        }
        if (target != null) {
            target.onMicrophoneRecordedAacData(aac, level, vad);
        }
    }
}

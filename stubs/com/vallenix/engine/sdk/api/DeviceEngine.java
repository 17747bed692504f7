package com.vallenix.engine.sdk.api;

/**
 * Stand-in for the native engine's device controls, which are not rebuilt: it keeps whether the
 * speaker (the played audio) is muted.
 */
public final class DeviceEngine {

    private static boolean speakerMute;

    private DeviceEngine() {
    }

    public static synchronized int setSpeakerMute(boolean mute) {
        speakerMute = mute;
        return 0;
    }

    public static synchronized boolean isSpeakerMute() {
        return speakerMute;
    }
}

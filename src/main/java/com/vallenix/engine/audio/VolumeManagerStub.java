/*
 * Subclass of VolumeManager whose overrides do nothing or return fixed defaults: MIC record
 * source, STREAM_MUSIC stream, latency mode 0, true for double-talk AEC and a null AudioManager.
 * Its implicit super constructor still runs the parent's field initializer, so it fetches the
 * system AudioManager from the engine context.
 */
package com.vallenix.engine.audio;

import android.media.AudioManager;
import android.media.MediaRecorder;

/**
 * No-op VolumeManager
 */
public class VolumeManagerStub extends VolumeManager {

    @Override
    public void disableBuiltinAec(boolean disable) {
    }

    @Override
    public synchronized boolean enableDoubletalkBuiltinAec() {
        return true;
    }

    @Override
    public void init() {
    }

    @Override
    public synchronized void setEngineParams(String engineParams, boolean firstInit) {
    }

    /**
     * Callers get null here instead of the system service and must handle it.
     */
    @Override
    public AudioManager getAudioManager() {
        return null;
    }

    @Override
    public synchronized int getCurrentRecordSource() {
        return MediaRecorder.AudioSource.MIC;
    }

    @Override
    public synchronized int getCurrentAudioStreamType() {
        return AudioManager.STREAM_MUSIC;
    }

    @Override
    public synchronized void resetPlayModeAndStreamType() {
    }

    public void setSourceFlag() {
    }

    @Override
    public int getDefaultLatencyMode() {
        return 0;
    }

    @Override
    public synchronized void startRecording() {
    }

    public void stopRecording() {
    }

    /**
     * Both loopback calls report 0 without registering callbacks or changing mode or speaker.
     */
    public int startSystemAudioLoopback() {
        return 0;
    }

    public int stopSystemAudioLoopback() {
        return 0;
    }

    @Override
    public synchronized void setModeForPlay(int millis) {
    }

    @Override
    public void resetSpeaker() {
    }

    @Override
    public void setInEarPhone(Boolean isEarPhoneActive) {

    }

    @Override
    public void setVolumeStreamForPlay(int streamType) {
    }

}

/*
 * Drives the system AudioManager's audio mode, speakerphone and playout stream type through play,
 * record and loopback states. Settings come from a JSON engine-parameter string that
 * setEngineParams splits into AndroidModeVolumeParams, AudioParams and a loopback strategy flag;
 * the callback constructor starts from built-in defaults. startRecording and
 * resetPlayModeAndStreamType toggle hasStartRecord, pick the matching stream type and mode, report
 * stream changes to the callback and ask the engine device to restart playout or recording.
 * Loopback saves the prior mode, forces communication mode with the speaker off when the flag is
 * 5, and restores both on stop.
 */
package com.vallenix.engine.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.media.AudioRecordingConfiguration;
import android.media.MediaRecorder;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.helper.GsonHelper;
import com.vallenix.engine.sdk.api.VolumeStreamChangedCallback;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.LiveEngine;

import java.util.List;

import unnamed.ExceptionLogger;

/**
 * Audio volume wrapper
 */
public class VolumeManager {
    private static final String TAG = "AudioDevice_VolumeManager";
    private static final String kUseAndroidStatusCallback = "UseAndroidStatusCallback";
    /**
     * Fetched from the engine's application context when the object is built, for both
     * constructors, so EngineManager must already hold a context by then.
     */
    private AudioManager audioManager = (AudioManager) EngineManager.getInstance().getAppContext().getSystemService
            (Context.AUDIO_SERVICE);
    private VolumeStreamChangedCallback callback;

    private EngineParameters.AndroidModeVolumeParams params;
    private EngineParameters.AudioParams audioParams;
    /**
     * Written by startSystemAudioLoopback and put back by stopSystemAudioLoopback; the callback
     * constructor presets it to the record mode.
     */
    private int modeBeforeLoopback = AudioManager.MODE_NORMAL;
    private boolean isInLoopback = false;
    /**
     * Starts true to match the default loopback strategy flag 5; setEngineParams sets it false for
     * any other flag value.
     */
    private boolean isForceSpeakerOff = true;
    private boolean isInEarPhone = false;
    private boolean engineParamsSet = false;
    private int currentAudioStreamType;
    private boolean disableBuiltinAec = false;
    /**
     * True from startRecording until resetPlayModeAndStreamType clears it; setEngineParams uses it
     * to apply the record or the play stream and mode.
     */
    private boolean hasStartRecord = false;
    /**
     * Set once the system playback and recording callbacks are registered, so setSourceFlag and
     * startSystemAudioLoopback skip registering them again.
     */
    private Boolean deviceIsRegister = false;

    /**
     * Only stored: it changes what getModeForRecord, getCurrentRecordSource and
     * getCurrentAudioStreamType return later, not the current mode.
     */
    public void disableBuiltinAec(boolean disable) {
        disableBuiltinAec = disable;
    }

    /**
     * Reports true until setEngineParams has stored an audioParams section.
     */
    public synchronized boolean enableDoubletalkBuiltinAec() {
        if (audioParams != null) {
            return audioParams.enableDoubletalkBuiltinAec;
        }
        return true;
    }

    /**
     * Leaves params and callback null, so init must supply an androidModeVolumeParams section
     * before any method that reads params runs.
     */
    public VolumeManager() {
    }

    /**
     * Passes firstInit as true, so this does nothing once engine params have already been applied.
     */
    public void init() {
        setEngineParams(EngineManager.getInstance().GetEngineParams(), true);
    }

    /**
     * Applies the default play mode (MODE_NORMAL) at once and keeps STREAM_MUSIC as the stream
     * until setEngineParams replaces the defaults.
     */
    public VolumeManager(VolumeStreamChangedCallback callback) {
        this.callback = callback;
        params = new EngineParameters.AndroidModeVolumeParams();
        currentAudioStreamType = params.volumeStreamForPlay;
        setMode(getModeForPlay());
        deviceIsRegister = false;
        modeBeforeLoopback = getModeForRecord();
    }

    private synchronized void checkShouldIsSpeakerOn() {
        // speaker stays off during forced-off loopback or while an earphone is in use
        boolean isshouldSpeakerOn = (isInLoopback && isForceSpeakerOff || isInEarPhone) ? false : true;
        if (isshouldSpeakerOn != audioManager.isSpeakerphoneOn()) {
            setSpeakerphoneOn(isshouldSpeakerOn);
        }
    }

    private synchronized int getModeForPlay() {
        return params.modeForPlay;
    }

    private synchronized int getModeForRecord() {
        // With built-in AEC disabled, recording stays in MODE_NORMAL instead of the configured
        // record mode (MODE_IN_CALL by default).
        if (disableBuiltinAec) {
            return AudioManager.MODE_NORMAL;
        } else {
            return params.modeForRecord;
        }
    }

    /**
     * Unmutes engine output; does nothing when there is no engine or device.
     */
    public void resetSpeaker() {
        if (EngineManager.getInstance() != null && EngineManager.getInstance().getDevice() != null) {
            EngineManager.getInstance().getDevice().setOutputMute(false);
        }
    }

    @SuppressLint("NewApi")
    private void registerAudioCallback() {
        // The playback callback puts back communication mode and the speaker-off state whenever
        // playback configuration changes during forced-off loopback; a null handler makes Android
        // run both callbacks on the main looper.
        audioManager.registerAudioPlaybackCallback(new android.media.AudioManager.AudioPlaybackCallback() {
            @Override
            public void onPlaybackConfigChanged(List<AudioPlaybackConfiguration> configs) {
                if (isInLoopback && isForceSpeakerOff) {
                    if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
                        setMode(AudioManager.MODE_IN_COMMUNICATION);
                    }
                    if (audioManager.isSpeakerphoneOn()) {
                        setSpeakerphoneOn(false);
                    }
                }

            }
        }, null);
        // The recording callback only logs each client's audio source and session id.
        audioManager.registerAudioRecordingCallback(new android.media.AudioManager.AudioRecordingCallback() {

            @Override
            public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
                for (AudioRecordingConfiguration config : configs) {
                    Logger.i(TAG, "AudioSource: " + config.getClientAudioSource() + " SessionId: " + config.getClientAudioSessionId());
                }

            }
        }, null);
        deviceIsRegister = true;
    }

    /**
     * No-op when the mode is already set; entering or leaving MODE_IN_COMMUNICATION re-checks the
     * speaker, the mode is read back to log a mode the system did not apply, and exceptions are
     * logged instead of thrown.
     */
    private void setMode(int mode) {
        try {
            int oldMode = audioManager.getMode();
            if (oldMode != mode) {
                Logger.i(TAG, "setMode from " + oldMode + " to " + mode);
                audioManager.setMode(mode);
                if (AudioManager.MODE_IN_COMMUNICATION == oldMode || AudioManager.MODE_IN_COMMUNICATION == mode) {
                    checkShouldIsSpeakerOn();
                }
                int realMode = audioManager.getMode();
                if (mode != realMode) {
                    Logger.w(TAG, "setMode from " + oldMode + " to " + mode + " failed, realMode " + realMode);
                }
            }
        } catch (Exception ex) {
            ExceptionLogger.logError(ex, new StringBuilder("setMode:"), TAG);
        }
    }

    /**
     * Reads the state back after setting it and only logs when the system kept the old value.
     */
    private void setSpeakerphoneOn(boolean isOpen) {
        Logger.i(TAG, "isSpeakerphoneOn from " + audioManager.isSpeakerphoneOn() + " to " + isOpen);
        audioManager.setSpeakerphoneOn(isOpen);
        if (audioManager.isSpeakerphoneOn() != isOpen) {
            Logger.i(TAG, "failed set setSpeakerphoneOn: " + isOpen);
        }
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    public synchronized int getCurrentRecordSource() {
        // Uses recordSourceNormal (MIC by default) when AEC is disabled locally or by
        // forceDisableBuiltInAec == 1, else recordSource (VOICE_COMMUNICATION by default).
        if (disableBuiltinAec || params.forceDisableBuiltInAec == 1) {
            return params.recordSourceNormal;
        } else {
            return params.recordSource;
        }
    }

    /**
     * Get stream type used for playout; STREAM_MUSIC when the built-in AEC is disabled.
     */
    public synchronized int getCurrentAudioStreamType() {
        if (disableBuiltinAec) {
            return AudioManager.STREAM_MUSIC;
        }
        return currentAudioStreamType;
    }

    /**
     * The callback fires only when the stream type actually changes.
     */
    public synchronized void resetPlayModeAndStreamType() {
        if (currentAudioStreamType != params.volumeStreamForPlay) {
            currentAudioStreamType = params.volumeStreamForPlay;
            if (callback != null) {
                callback.audioStreamTypeChanged(currentAudioStreamType);
            }
        }
        setMode(getModeForPlay());
        if (EngineManager.getInstance() != null) {
            if (EngineManager.getInstance().getDevice() != null) {
                // Runs before hasStartRecord is cleared, so the device learns whether recording
                // was active.
                EngineManager.getInstance().getDevice().RestartPlayoutIfneeded(getCurrentAudioStreamType(), hasStartRecord);
            }
        }
        int streamType = getCurrentAudioStreamType();
        try {
            // The zero-volume warning only fires when this call ends an active recording.
            if (hasStartRecord) {
                if (audioManager.getStreamVolume(streamType) == 0) {
                    Logger.w(TAG, "resetPlayModeAndStreamType current stream volume is 0, streamType "
                            + streamType);
                }
            }
        } catch (Exception ex) {
            Logger.w(TAG, "resetPlayModeAndStreamType:" + ex.toString());
        }
        hasStartRecord = false;
    }

    public void setSourceFlag() {
        // Registers the system callbacks only when the UseAndroidStatusCallback source flag is on.
        if (LiveEngine.getSourceFlag(kUseAndroidStatusCallback)) {
            if (deviceIsRegister == false) {
                registerAudioCallback();
            }
        }
    }

    /*  Set some audio params
        androidModeVolumeParams:
            Not-Recording:  modeForPlay            volumeStreamForPlay
            Recording:      modeForRecord          volumeStreamForRecord
        audioLoopbackParams:
            androidLoopbackStrategyFlag
                5       -----> speaker is forced off during loopback
                other   -----> speaker is left as it is
        audioParams:
            stored as given
    * */
    public synchronized void setEngineParams(String engineParams, boolean firstInit) {
        // A firstInit call is skipped once params were applied, so init cannot overwrite values
        // set earlier; other calls always apply.
        if (firstInit && engineParamsSet) {
            return;
        }

        EngineParameters params = GsonHelper.fromJson(engineParams, EngineParameters.class);
        // An unparsable or empty result keeps every current setting; each null section below
        // likewise keeps its current values.
        if (params == null) {
            return;
        } else {
            if (params.androidModeVolumeParams != null) {
                this.params = params.androidModeVolumeParams;
                // Example: while recording is active the new volumeStreamForRecord becomes current
                // at once; otherwise volumeStreamForPlay does.
                int streamType = hasStartRecord ? this.params.volumeStreamForRecord : this.params.volumeStreamForPlay;
                if (currentAudioStreamType != streamType) {
                    currentAudioStreamType = streamType;
                    if (callback != null) {
                        callback.audioStreamTypeChanged(currentAudioStreamType);
                    }
                }
                engineParamsSet = true;
                // prevent set mode for play while starting recording
                int mode = hasStartRecord ? getModeForRecord() : getModeForPlay();
                setMode(mode);
            }
            if (params.audioParams != null) {
                audioParams = params.audioParams;
            }
            if (params.audioLoopbackParams != null) {
                // Example: flag 5 keeps the speaker forced off in loopback; flag 0 is logged and
                // leaves the speaker as it is.
                if (params.audioLoopbackParams.androidLoopbackStrategyFlag == 5) {
                    isForceSpeakerOff = true;
                } else {
                    Logger.i(TAG, "androidLoopbackStrategyFlag: " + params.audioLoopbackParams.androidLoopbackStrategyFlag);
                    isForceSpeakerOff = false;
                }
            }
        }
    }

    public int getDefaultLatencyMode() {
        return params.latencyMode;
    }

    /**
     * Only stored; it takes effect at the next speaker check, run by loopback start or stop or by
     * a mode change into or out of MODE_IN_COMMUNICATION.
     */
    public void setInEarPhone(Boolean isEarPhoneActive) {
        isInEarPhone = isEarPhoneActive;
    }

    /**
     * Sets the stream without notifying the callback, and restarts playout as if not recording.
     */
    public void setVolumeStreamForPlay(int streamType) {
        currentAudioStreamType = streamType;
        if (EngineManager.getInstance() != null && EngineManager.getInstance().getDevice() != null) {
            EngineManager.getInstance().getDevice().RestartPlayoutIfneeded(getCurrentAudioStreamType(), false);
        }
    }

    /**
     * set volume stream and mode for live
     */
    public synchronized void startRecording() {
        // Switches to the record stream and mode, then restarts playout and recording with the
        // record source chosen by getCurrentRecordSource.
        if (currentAudioStreamType != params.volumeStreamForRecord) {
            currentAudioStreamType = params.volumeStreamForRecord;
            if (callback != null) {
                callback.audioStreamTypeChanged(currentAudioStreamType);
            }
        }
        int modeForRecord = getModeForRecord();
        setMode(modeForRecord);
        if (EngineManager.getInstance() != null) {
            if (EngineManager.getInstance().getDevice() != null) {
                EngineManager.getInstance().getDevice().RestartPlayoutIfneeded(getCurrentAudioStreamType(), true);
                EngineManager.getInstance().getDevice().RestartRecordIfneeded(getCurrentRecordSource(), false);
            }
        }

        int streamType = getCurrentAudioStreamType();
        try {
            // The zero-volume warning only fires when recording was not already running.
            if (!hasStartRecord) {
                if (audioManager.getStreamVolume(streamType) == 0) {
                    Logger.w(TAG, "startRecording current stream volume is 0, streamType "
                            + streamType);
                }
            }
        } catch (Exception ex) {
            Logger.w(TAG, "startRecording:" + ex.toString());
        }
        hasStartRecord = true;
    }

    /**
     * set volume stream and mode when stop recording
     */
    public void stopRecording() {
        resetPlayModeAndStreamType();
    }

    /**
     * switch to MODE_IN_COMMUNICATION and turn the speaker off when start loopback, if forced
     */
    public int startSystemAudioLoopback() {
        // Registration lets the playback callback keep the forced-off state while loopback runs.
        if (deviceIsRegister == false) {
            registerAudioCallback();
        }
        // The mode is saved even when the speaker is not forced off, but only restored in that
        // case.
        modeBeforeLoopback = audioManager.getMode();
        Logger.i(TAG, "startSystemAudioLoopback: isSpeakerOn: " + audioManager.isSpeakerphoneOn() + " cur_mode: " + modeBeforeLoopback);
        isInLoopback = true;
        if (isForceSpeakerOff) {
            setMode(AudioManager.MODE_IN_COMMUNICATION);
            checkShouldIsSpeakerOn();
        }
        return 0;
    }

    /**
     * restore the speaker and the mode from before loopback when stop loopback, if forced
     */
    public int stopSystemAudioLoopback() {
        // Cleared before the speaker check so the speaker comes back on unless an earphone is
        // active, then the pre-loopback mode is restored.
        isInLoopback = false;
        if (isForceSpeakerOff) {
            checkShouldIsSpeakerOn();
            setMode(modeBeforeLoopback);
        }
        Logger.i(TAG, "stopSystemAudioLoopback:  isSpeakerOn: " + audioManager.isSpeakerphoneOn() + " isSpeakerOn: " + audioManager.isSpeakerphoneOn() + " cur_mode: " + audioManager.getMode());
        return 0;
    }

    public synchronized void setModeForPlay(int millis) {
        // The argument is applied directly as the audio mode.
        setMode(millis);
    }

    /**
     * Target type for setEngineParams' JSON parsing; field initializers give the defaults for
     * absent values.
     */
    public static class EngineParameters {
        AudioParams audioParams;
        AndroidModeVolumeParams androidModeVolumeParams = new AndroidModeVolumeParams();
        @SuppressWarnings("unused")
        AudioLoopbackParams audioLoopbackParams = new AudioLoopbackParams();

        private EngineParameters() {
        }

        public static class AudioParams {
            @SuppressWarnings("unused")
            private boolean enableDoubletalkBuiltinAec = true;
            @SuppressWarnings("unused")
            private boolean stereoRecording = false;

            private AudioParams() {
            }
        }

        @SuppressWarnings("unused")
        public static class AndroidModeVolumeParams {
            // 1 forces recordSourceNormal
            private int forceDisableBuiltInAec = 0;
            private int recordSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
            private int recordSourceNormal = MediaRecorder.AudioSource.MIC;
            // stream type for playing
            private int volumeStreamForPlay = AudioManager.STREAM_MUSIC;
            // stream type for recording
            private int volumeStreamForRecord = AudioManager.STREAM_MUSIC;
            private int modeForPlay = AudioManager.MODE_NORMAL;
            // mode for recording
            private int modeForRecord = AudioManager.MODE_IN_CALL;
            private int useOpenSLESV2 = 0;
            private int useAAudio = 0;
            private int playoutFreq16k = 0;
            private int preferredOutputBufferMs = 0;
            private int latencyMode = 0;

            private AndroidModeVolumeParams() {
            }
        }

        public static class AudioLoopbackParams {
            /**
             * 5 means the speaker is forced off during loopback.
             */
            private int androidLoopbackStrategyFlag = 5;

            private AudioLoopbackParams() {
            }
        }
    }
}

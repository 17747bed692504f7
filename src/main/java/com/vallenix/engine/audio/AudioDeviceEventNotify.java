/*
 * Forwards audio device hot-plug events to native code. It keeps an opaque native handle given at
 * construction. While registered, every batch of added or removed devices calls
 * nativeOnDeviceChanged with that handle. Registering twice or unregistering when not registered
 * does nothing.
 */
package com.vallenix.engine.audio;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import org.webrtc.ContextUtils;

class AudioDeviceEventNotify {
    /**
     * Opaque value that the Java side only passes back to native code and never reads.
     */
    private long callbackHandle = 0;
    private AudioDeviceCallback audioDeviceCallback = null;
    private AudioManager audioManager = null;
    public AudioDeviceEventNotify(long ptr) {
        this.callbackHandle = ptr;
        audioManager = (AudioManager)ContextUtils.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
    private void registerAudioDeviceCallback() {
        // At most one callback is registered at a time.
        if (this.audioDeviceCallback != null) return;
        this.audioDeviceCallback = new AudioDeviceCallback() {

            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                for (AudioDeviceInfo deviceInfo : addedDevices) {
                    deviceInfo.getType();
                }
                nativeOnDeviceChanged(callbackHandle);
            }

            @Override
            public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                for (AudioDeviceInfo deviceInfo : removedDevices) {
                    deviceInfo.getType();
                }
                nativeOnDeviceChanged(callbackHandle);
            }
        };
        // With a null handler, AudioManager delivers these callbacks on the main looper's thread.
        audioManager.registerAudioDeviceCallback(this.audioDeviceCallback, null);
    }
    private void unregisterAudioDeviceCallback() {
        if (this.audioDeviceCallback == null) return;
        this.audioManager.unregisterAudioDeviceCallback(this.audioDeviceCallback);
        // Clearing the field lets a later register call create and attach a fresh callback.
        this.audioDeviceCallback = null;
    }
    private static native void nativeOnDeviceChanged(long callbackHandle);
}

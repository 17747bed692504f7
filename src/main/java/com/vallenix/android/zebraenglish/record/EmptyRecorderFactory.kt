/*
 * Each call returns the same shared default recorder, never a new one.
 */
package com.vallenix.android.zebraenglish.record


object EmptyRecorderFactory : () -> AudioRecorder {
    override fun invoke(): AudioRecorder {
        return IAudioRecorder.DefaultHolder.defaultRecorder
    }
}

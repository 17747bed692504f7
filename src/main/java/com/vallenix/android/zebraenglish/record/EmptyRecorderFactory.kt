package com.vallenix.android.zebraenglish.record

import unnamed.AudioRecorderImpl

/**
 * Returns the same shared recorder on every call, never a new one.
 */
object EmptyRecorderFactory : () -> AudioRecorderImpl {
    override fun invoke(): AudioRecorderImpl {
        return IAudioRecorder.DefaultHolder.defaultRecorder
    }
}

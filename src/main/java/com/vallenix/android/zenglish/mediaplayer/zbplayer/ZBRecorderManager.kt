package com.vallenix.android.zenglish.mediaplayer.zbplayer

/**
 * The player engine's shared recorder state, which every ZBAudioRecorder reads and stops.
 */
class ZBRecorderManager {
    @Volatile
    var isRecording: Boolean = false
        private set

    @Volatile
    var isProcessingData: Boolean = false
        private set

    fun stopProcessData() {
        isProcessingData = false
    }

    fun stopRecord() {
        isRecording = false
    }
}

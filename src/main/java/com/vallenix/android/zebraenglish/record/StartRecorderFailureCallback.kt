/*
 * When the recorder fails to start, reports error 1/99 with the exception message to the manager,
 * logs a recording-failure page event under frogPage and writes a debug log naming the audio key.
 */
package com.vallenix.android.zebraenglish.record

import com.zebra.lib.log.tags.CommonBizTag
import unnamed.TreeLogger

/**
 * Start recorder failure callback.
 */
private class StartRecorderFailureCallback(
        private val manager: ZBRecognizeAudioManager<Any, Any>,
        private val audioKey: String,
        private val frogPage: String
) : (Exception?) -> Unit {

    override fun invoke(e: Exception?) {
        manager.reportError(1, 99, audioKey, "recorder onFailure: ${e?.message}")
        manager.logPageEvent(frogPage, "recodingFail")
        TreeLogger.tag(CommonBizTag.SpeechRecognitionInternal.tag).debug("Recorder onFailure requestId = null, audioKey = $audioKey")
    }
}

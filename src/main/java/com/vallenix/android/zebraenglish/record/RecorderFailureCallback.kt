/*
 * Reports a recorder failure as error type 1, code 99, then logs recodingFail, which also sends
 * the recording-fail dashboard event.
 */
package com.vallenix.android.zebraenglish.record

class RecorderFailureCallback(private val manager: RecognizeAudioManager<Any, Any>, private val audioKey: String, private val frogPage: String) : (java.lang.Exception?) -> Unit {
    override fun invoke(exception: Exception?) {
        manager.reportError(1, 99, audioKey, "recorder onFailure: ${exception?.message}")
        manager.logPageEvent(frogPage, "recodingFail")
    }

}

package unnamed

import com.zebra.android.ai.oral.recognize.AiOralRecognizeASRErrorType

/**
 * A page's recognition callback under the names the preview page gives its events; the
 * recognizer's own events arrive through [WebAppRecognizeCallback] and are handed on here.
 */
interface RecognizeCallback : WebAppRecognizeCallback {
    fun onConnectFailed(errorType: AiOralRecognizeASRErrorType, throwable: Throwable?)
    fun onRecordMaxTimeReached()
    fun onRecognizeTimeout()
    fun onRecognizeResult(isReportAllAtFinish: Boolean, result: Any?, final: Boolean)

    override fun onResult(isVad: Boolean, message: Any, isFinalResult: Boolean) =
        onRecognizeResult(isVad, message, isFinalResult)

    override fun onMaxAudioDurationReached() = onRecordMaxTimeReached()

    override fun onWaitResultTimeout() = onRecognizeTimeout()

    override fun onError(type: AiOralRecognizeASRErrorType, throwable: Throwable?) =
        onConnectFailed(type, throwable)
}

package unnamed

import com.zebra.android.ai.oral.recognize.AiOralRecognizeASRErrorType

/**
 * What a web page's speech recognizer tells the page: the socket came up, each message (voice
 * activity or a recognition result, and whether it is final), the audio or result time ran out, or
 * an error ended it.
 */
interface WebAppRecognizeCallback {
    fun onConnected()

    fun onResult(isVad: Boolean, message: Any, isFinalResult: Boolean)

    fun onMaxAudioDurationReached()

    fun onWaitResultTimeout()

    fun onError(type: AiOralRecognizeASRErrorType, throwable: Throwable?)
}

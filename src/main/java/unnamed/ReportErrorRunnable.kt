package unnamed

import com.vallenix.android.zebraenglish.record.RecognizeAudioManager
import com.zebra.lib.log.tags.CommonBizTag

/**
 * Reports a recognition error of [manager] on the main thread, where its handler runs it:
 * the error's type, code, audio key and detail go to the recognition log.
 */
class ReportErrorRunnable(
    private val manager: RecognizeAudioManager<*, *>,
    private val audioKey: String?,
    private val type: Int,
    private val code: Int,
    private val value: String?,
) : Runnable {
    override fun run() {
        TreeLogger.tag(CommonBizTag.SpeechRecognitionInternal.tag)
        TreeLogger.tree.w("zb_recognize_m error type=$type code=$code audioKey=$audioKey " +
            "recognizer=${manager.recognizerType} subject=${manager.subject}: $value")
    }
}

/*
 * Ties a recognizer type to error reporting, page analytics and main-thread timeout handling for a
 * speech-recognition session. reportError posts a ReportErrorRunnable to the main-looper handler,
 * then writes an error-level clog built from a parameter map. logPageEvent sends a page-specific
 * Frog event, and for the two failure events it also sends an SLS dashboard event. The handler
 * routes message 1 to the recognize-timeout action and message 2 to the record-timeout action, and
 * resetRecognizer clears any pending message 1.
 */
package com.vallenix.android.zebraenglish.record

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.vallenix.android.zebraenglish.frog.FrogEventLogger
import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.lib.log.tags.CommonBizTag
import com.zebra.service.recognize.ClogType
import com.zebra.service.recognize.RecognizeServices
import unnamed.CacheStore
import unnamed.IRecognizeAudioManager
import unnamed.TreeLogger
import unnamed.Mapping
import unnamed.PagePoolStore
import unnamed.RecognizerConfig
import unnamed.ReportErrorRunnable

open class RecognizeAudioManager<T, S>(val recognizerType: RecognizerType, val recognizerFactory: () -> Mapping<T, S>) : IRecognizeAudioManager<T, S> {
    /**
     * Bound to the main looper, so posted runnables and timeout messages run on the main thread
     * whichever thread posts them.
     */
    val handler = Handler(Looper.getMainLooper(), MessageHandler())


    /**
     * Built on first access; its lambdas read subject, recognizerType and getRecognizeStatus()
     * each time they run, so a subclass's status override is what they see.
     */
    private val clogUseCase by lazy {
        RecognizerConfig(
            { subject },
            { recognizerType },
            { getRecognizeStatus() },
            { null }
        )
    }

    /**
     * subject goes into every Frog, dashboard and error entry this class writes; displayType and
     * isFirst go only into the EpisodeChapterTime event.
     */
    val subject: String = "null"
    val displayType: Int? = -1
    val isFirst: Int? = 0
    /**
     * When false, logPageEvent returns before logging anything; here it is always true.
     */
    val enabled: Boolean = true

    /**
     * Run by MessageHandler for message 1; its body is empty.
     */
    private val onRecognizeTimeOut: () -> Unit = {

    }

    /**
     * Run by MessageHandler for message 2; also empty.
     */
    private val onRecordTimeOut: () -> Unit = {

    }

    /**
     * The base status is 0; subclasses override it to feed their own state into clogUseCase.
     */
    open fun getRecognizeStatus(): Int {
        return 0
    }

    /**
     * The posted runnable gets type, code and value as given, while the clog keeps type and joins
     * code and value into errorMsg, so code 99 with value "x" gives "code:99;x".
     */
    fun reportError(type: Int, code: Int, audioKey: String?, value: String?) {
        handler.post(ReportErrorRunnable(this, audioKey, type, code, value))
        val hh = "code:$code;$value"
        val params = mapOf(
            "audioKey" to "",
            "status" to 1,
            "errorType" to type,
            "errorCode" to 0,
            "errorMsg" to hh,
            "subject" to subject
        )
        val logType = ClogType.ERROR
        // Each withParam result replaces clog, so every pair is added to what the previous call
        // returned.
        var clog = RecognizeServices.clog
        if (params.isNotEmpty()) {
            for ((key, param) in params) {
                clog = clog.withParam(param, key)
            }
        }
        // logType is always ERROR here, so only clog.e runs.
        when (logType) {
            ClogType.INFO -> clog.i("status")
            ClogType.WARN -> clog.w("status")
            ClogType.ERROR -> clog.e("status")
            else -> {}
        }
    }


    fun logPageEvent(frogPage: String, event: String) {
        if (!enabled) {
            return
        }
        // Read once and used both for the Frog event and for any dashboard event below.
        val chapterType = PagePoolStore.findPageParam("chapter_type")
        when (frogPage) {
            "TVLiveTime", "PicbookTime" -> {
                FrogEventLogger.logEvent(
                    "/event/$frogPage/$event/enter",
                    "chapterType" to chapterType,
                    "subject" to subject
                )
            }
            "EpisodeChapterTime" -> {
                // recordtype is "1" when the cached key_auto_record flag is true, which is also
                // its default when unset, and "2" otherwise.
                FrogEventLogger.logEvent(
                    "/event/EpisodeChapterTime/$event/enter",
                    "chapterType" to chapterType,
                    "subject" to subject,
                    "recordtype" to if (CacheStore.getInstance(null, null).getBoolean("key_auto_record", true)) "1" else "2",
                    "displaytype" to displayType,
                    "missionid" to "${PagePoolStore.findPageParam("mission_id")}",
                    "isfirst" to isFirst
                )
            }
            else -> {
                // Other pages get only a debug line, and no Frog event is sent.
                TreeLogger.tag(CommonBizTag.SpeechRecognitionInternal.tag)
                TreeLogger.d("zb_recognize_m not support page: $frogPage")
            }

        }

        // Runs whatever the page, even an unsupported one; each failure event goes to its own
        // dashboard category with continuousRecognize always false.
        if (event == "recodingFail") {
            SlsClog.logEventToCategory(
                "dashboard/recordingFail/enter",
                "chapterType" to "${chapterType}",
                "subject" to subject,
                "missionId" to "${PagePoolStore.findPageParam("mission_id")}",
                "episodeId" to "${PagePoolStore.findPageParam("episode_id")}",
                "continuousRecognize" to false
            )
        } else if (event == "recognitionFail") {
            SlsClog.logEventToCategory(
                "dashboard/recognitionFail/enter",
                "chapterType" to "${chapterType}",
                "subject" to subject,
                "missionId" to "${PagePoolStore.findPageParam("mission_id")}",
                "episodeId" to "${PagePoolStore.findPageParam("episode_id")}",
                "continuousRecognize" to false
            )
        }
    }

    /**
     * Logs the reset and drops pending recognize-timeout messages only; a pending record-timeout
     * (message 2) stays queued.
     */
    open fun resetRecognizer(from: String?) {
        TreeLogger.tag(CommonBizTag.SpeechRecognitionInternal.tag)
        TreeLogger.i("zb_recognize_m reset from $from, isRecording = null")
        SlsClog.logEventToCategory(
            "dashboard/recognition/reset",
            "useEngine" to false,
            "from" to from,
            "isRecording" to null
        )
        // 1: recognize timeout message
        handler.removeMessages(1)
    }

    /**
     * Inner, so it reaches this instance's timeout lambdas.
     */
    inner class MessageHandler : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                1 -> {
                    onRecognizeTimeOut.invoke()
                }
                2 -> {
                    onRecordTimeOut.invoke()
                }
            }
            // Returning true marks every message as handled, unknown what values included, so the
            // Handler's own handleMessage is never called.
            return true
        }
    }

}

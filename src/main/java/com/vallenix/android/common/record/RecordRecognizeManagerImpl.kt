package com.vallenix.android.common.record

import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.record.RecognizerType
import com.zebra.lib.log.tags.CommonBizTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import unnamed.TreeLogger
import unnamed.Recognizer

internal class RecordRecognizeManagerImpl<T, S>(
    val lifecycleScope: CoroutineScope,
    val shouldUseEngineFinally: Boolean,
    val frogPage: String,
    val displayType: Int?
) : Recognizer<T, S> {

    val recognizerType = RecognizerType.Speaking
    private val historyRecordRecognizers = mutableSetOf<RecognizerType>()
    /**
     * A StateFlow keeps only the latest pair and skips a value equal to the current one, so a
     * repeated event with the same payload reaches collectors once.
     */
    val mutableEventFlow = MutableStateFlow<Pair<RecordFlowEvent, Any?>>(RecordFlowEvent.OnDefault to null)
    val eventFlow = mutableEventFlow.asStateFlow()

    // Logs the event with the manager's common fields, followed by the given extras.
    fun logDashboardEvent(event: String, vararg extras: Pair<String, Any?>) {
        // A null displayType is logged as the string "null".
        SlsClog.log(
            event,
            "frogPage" to frogPage,
            "recognizerType" to recognizerType.toString(),
            "shouldUseEngineFinally" to shouldUseEngineFinally.toString(),
            "displayType" to displayType.toString(),
            *extras,
        )
    }

    fun onRecordTimeOut(
        playSound: Boolean,
        waitResultOnRecordTimeOut: Boolean,
        abortSendOnRecordTimeOut: Boolean
    ) {
        // This block may run after the logging below, so the onRecordTimeOut record can follow the
        // cancel or stop record. Sending then stops; a cancel does not wait for the result.
        lifecycleScope.launch {
            logDashboardEvent("dashboard/recording/onRecordTimeOut", "playSound" to playSound)
            mutableEventFlow.emit(RecordFlowEvent.OnRecordTimeOut to null)
            // The flow keeps only its latest value: collectors get to see the time-out before the
            // stop replaces it.
            yield()
            EndSendAudioTask(this@RecordRecognizeManagerImpl, playSound, "onRecordTimeOut", waitResultOnRecordTimeOut && !abortSendOnRecordTimeOut).run()
        }

        // Abort picks the cancel record, otherwise the stop record.
        if (abortSendOnRecordTimeOut) {
            logDashboardEvent("dashboard/recording/cancelSendAudio",
                "cancelAudioWhenRecodingFalse" to waitResultOnRecordTimeOut, "reason" to "onRecordTimeOut")
            val commonTag = CommonBizTag.SpeechRecognitionInternal
            TreeLogger.tag(commonTag.tag)
            TreeLogger.i("cancelSendAudio reason=" + "onRecordTimeOut")
        } else {
            logDashboardEvent("dashboard/recording/stopSendAudio",
                "reason" to "onRecordTimeOut", "recording" to false)
            val commonTag = CommonBizTag.SpeechRecognitionInternal
            TreeLogger.tag(commonTag.tag)
            TreeLogger.i("stopSendAudio reason=" + "onRecordTimeOut")
        }
    }
}

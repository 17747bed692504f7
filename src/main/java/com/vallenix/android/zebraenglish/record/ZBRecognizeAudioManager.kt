/*
 * Recognize-audio manager that always reports a status of 1 and, on reset, logs the reset and
 * stops its ZB audio recorder, which is created on first use.
 */
package com.vallenix.android.zebraenglish.record

import com.vallenix.android.zebraenglish.log.SlsClog
import com.zebra.lib.log.tags.CommonBizTag
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import unnamed.TreeLogger
import unnamed.Mapping
import com.vallenix.android.zenglish.mediaplayer.zbplayer.ZBAudioRecorder

class ZBRecognizeAudioManager<T, S>(
    recognizerType: RecognizerType,
    recognizerFactory: () -> Mapping<T, S>
) : RecognizeAudioManager<T, S>(
    recognizerType = recognizerType,
    recognizerFactory = recognizerFactory
) {
    val maxConcurrency = 1

    override fun resetRecognizer(from: String?) {
        TreeLogger.tag(CommonBizTag.SpeechRecognitionInternal.tag).info("zb_recognize_m reset from $from")
        SlsClog.logEventToCategory(
            "dashboard/recognition/reset",
            "useEngine" to true,
            "from" to from,
            "isRecording" to recorder.isRecording
        )
        with(recorder) {
            if(isRecording) {
                stopRecording()
            } else if (MediaPlayerServiceApi.zbRecorderManager.isRecording) {
                stopRecording()
            }
        }
    }

    override fun getRecognizeStatus(): Int {
        return maxConcurrency
    }

    val recorder: ZBAudioRecorder by lazy { MediaPlayerServiceApi.createZBAudioRecorder() }
}

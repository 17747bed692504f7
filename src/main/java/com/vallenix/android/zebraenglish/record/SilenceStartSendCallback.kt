package com.vallenix.android.zebraenglish.record

import com.vallenix.android.zebraenglish.record.data.DefaultScoreResult
import com.vallenix.android.zebraenglish.record.data.ScoreResult
import unnamed.ScoreResultCallback
import unnamed.SilenceAudioRecognizer

/**
 * Silence voice type async result callback; it reports a default score result.
 */
internal class SilenceStartSendCallback(
        private val recognizer: SilenceAudioRecognizer,
        private val callback: ScoreResultCallback<ScoreResult>
) : () -> Unit {
    /**
     * Always reports success with a new DefaultScoreResult, without looking at any recorded audio.
     */
    override fun invoke() {
        callback.onSuccess(DefaultScoreResult())
    }
}

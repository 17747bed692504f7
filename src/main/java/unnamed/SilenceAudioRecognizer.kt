package unnamed

import android.os.Handler
import android.os.Looper
import com.vallenix.android.zebraenglish.record.SilenceStartSendCallback
import com.vallenix.android.zebraenglish.record.data.ScoreResult

/**
 * The silence scoring recognizer the recognize service hands out, for a part where nothing is to be
 * said: its session records nothing and answers the default score (0) on the main thread.
 */
class SilenceAudioRecognizer : Mapping<Any, ScoreResult> {

    override fun startSendAudio(message: Any, callback: ScoreResultCallback<ScoreResult>) {
        Handler(Looper.getMainLooper()).post { SilenceStartSendCallback(this, callback)() }
    }

    override fun stopSendAudio() {}

    override fun cancelSendAudio() {}
}

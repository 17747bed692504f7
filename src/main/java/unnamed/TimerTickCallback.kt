package unnamed

import com.vallenix.android.zebraenglish.audioplayer.util.AudioPlayHelper
import com.vallenix.android.zebraenglish.audioplayer.util.MediaPlayerServiceAudioHelper

/**
 * The progress timer's tick for the audio service helper: tells a progress listener where the
 * bound service is playing (0 while no service is bound).
 */
class TimerTickCallback(private val helper: MediaPlayerServiceAudioHelper) : () -> Any? {
    override fun invoke(): Any? {
        val listener = helper.listener as? AudioPlayHelper.PlaybackProgressCallback ?: return null
        listener.onProgress((helper.audioService?.currentPosition ?: 0L).toInt())
        return null
    }
}

/*
 * Feeds a player's state changes, errors, messages and timestamps to an optional VideoMonitor.
 * With a monitor, construction registers a state observer and an error listener on the player.
 * Without one, nothing is registered, and onMessage and onTimestamp drop their values.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer

/**
 * Hands an Exo player's messages, timestamps, states and errors to its VideoMonitor, if it has
 * one.
 */
class VideoMonitorHolder(
    player: IZBCommonPlayer,
    val videoMonitor: VideoMonitor?,
) : MessageCallback {
    init {
        if (videoMonitor != null) {
            // Only buffering, playing, pause and stopped are reported; every other state is
            // ignored.
            player.addStateObserver(Observer { state ->
                when (state) {
                    State.BUFFERING -> videoMonitor.onLoadStart()
                    State.PLAYING -> videoMonitor.onPlay()
                    State.PAUSE -> videoMonitor.onPause()
                    State.STOPPED -> videoMonitor.onComplete()
                    else -> {}
                }
            })
            player.setVideoCallback(VideoErrorListener(this))
        }
    }

    override fun onMessage(p0: String) {
        videoMonitor?.onMessage(p0)
    }

    override fun onTimestamp(p0: Long) {
        videoMonitor?.onTimestamp(p0)
    }
}

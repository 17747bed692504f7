/*
 * Lets MediaController drive an IZBMediaPlayer. Each control call goes straight to the player:
 * Long times are narrowed to Int, and Int seek targets are widened to Long.
 */
package unnamed

import android.widget.MediaController
import com.zebra.service.mediaplayer.zbplayer.IZBMediaPlayer

/**
 * Lets Android's MediaController drive a media-engine player.
 */
class PlayerAdapter(private val player: IZBMediaPlayer) : MediaController.MediaPlayerControl {
    override fun start() = player.start(true)

    override fun pause() = player.pause()

    /**
     * toInt keeps only the low 32 bits, so a Long duration above Int.MAX_VALUE wraps to a wrong
     * value.
     */
    override fun getDuration(): Int = player.duration.toInt()

    override fun getCurrentPosition(): Int = player.currentPosition.toInt()

    override fun seekTo(pos: Int) = player.seekTo(pos.toLong())

    override fun isPlaying(): Boolean = player.isPlaying

    override fun getBufferPercentage(): Int = player.bufferPercentage

    /**
     * Pause and both seek directions are always reported as allowed, so MediaController keeps
     * those controls enabled.
     */
    override fun canPause(): Boolean = true

    override fun canSeekBackward(): Boolean = true

    override fun canSeekForward(): Boolean = true

    override fun getAudioSessionId(): Int = 0
}

package unnamed

import android.content.Context
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer

/**
 * Builds a video player: the YL engine's when asked for, else ExoPlayer's. The setup block
 * configures the builder (state observer, monitor, listener) before the player is built.
 */
object PlayerFactory {
    fun createPlayer(
        context: Context,
        useYLPlayer: Boolean,
        setup: IZBCommonPlayer.PlayerHost.() -> Unit
    ): IZBCommonPlayer {
        if (useYLPlayer) {
            val builder = MediaPlayerServiceApi.createZBYLPlayerBuilder()
            builder.setup()
            return builder.build(context)
        }
        val builder = MediaPlayerServiceApi.createZBExoPlayerBuilder()
        builder.setup()
        return builder.createExoPlayer(context)
    }
}

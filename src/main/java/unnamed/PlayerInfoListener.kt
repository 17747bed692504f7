package unnamed

import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer
import com.vallenix.engine.playerv2.YLPlayerInterface

/**
 * Hands the engine's info events to the info listeners of the player.
 */
class PlayerInfoListener(private val player: ZBYLPlayer) : YLPlayerInterface.OnInfoListener {
    override fun OnInfo(p: YLPlayerInterface, type: Int, arg: Int, info: String?) {
        player.infoListeners.forEach { it.OnInfo(p, type, arg, info) }
    }
}

package unnamed

import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer
import com.vallenix.engine.playerv2.YLPlayerOptions

/** Gives the builder the player's default options, which a caller may then replace. */
fun ZBYLPlayer.Builder.applyDefaultConfig() {
    setOptions(YLPlayerOptions())
}

package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer

/**
 * Binds a player to a screen's lifecycle: it pauses when the screen stops (unless [Builder.keepAlive]),
 * starts again when the screen starts (if [Builder.autoStart]) and is released when the screen is destroyed.
 */
class PlayerLifecycleBinder private constructor(private val builder: Builder, private val player: ZBYLPlayer) :
    DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        if (builder.autoStart) player.start(false)
    }

    override fun onStop(owner: LifecycleOwner) {
        if (!builder.keepAlive) player.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        player.release()
    }

    class Builder(private val owner: LifecycleOwner?) {
        var autoStart = true
        var keepAlive = false

        /** With no owner, nothing is bound and the caller releases the player. */
        fun bind(player: ZBYLPlayer) {
            owner?.lifecycle?.addObserver(PlayerLifecycleBinder(this, player))
        }
    }
}

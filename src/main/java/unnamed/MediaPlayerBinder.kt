package unnamed

import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zenglish.mediaplayer.core.ZBBasePlayerAutoLifecycleBuilder
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer

/**
 * Ties the player that a host builds to a screen: with autoPlay it pauses and resumes with the
 * screen, with autoRelease it is released when the screen goes.
 */
object MediaPlayerBinder {
    @JvmStatic
    fun bind(host: IZBCommonPlayer.PlayerHost, owner: LifecycleOwner, autoPlay: Boolean, autoRelease: Boolean) {
        val lifecycle = ZBBasePlayerAutoLifecycleBuilder(owner)
        lifecycle.setAutoPlay(autoPlay)
        lifecycle.setAutoRelease(autoRelease)
        host.setPlayerListener(lifecycle)
    }
}

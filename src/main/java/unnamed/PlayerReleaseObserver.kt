/*
 * Frees the given player once the observed lifecycle owner is destroyed.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi

class PlayerReleaseObserver(
    private val mediaPlayer: ZBPlayerApi
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        mediaPlayer.release()
    }
}

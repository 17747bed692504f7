package unnamed

import androidx.lifecycle.Observer
import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment
import com.zebra.service.mediaplayer.core.state.State

/**
 * Hands every state of the course video's player to the screen, which finishes a pending quality
 * switch once the new stream stands at the saved position.
 */
class PlayerStateListener(private val fragment: VideoPlayFragment) : Observer<State> {
    override fun onChanged(value: State) {
        fragment.onPlayerStateChanged(value)
    }
}

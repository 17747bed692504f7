package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zebra.service.mediaplayer.core.state.State

/**
 * Observes a player's state for as long as the owner lives.
 */
class LifecycleStateObserver(
    liveData: LiveData<State>,
    owner: LifecycleOwner,
    observer: Observer<State>,
) {
    init {
        liveData.observe(owner, observer)
    }
}

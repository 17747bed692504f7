package unnamed

import androidx.lifecycle.Observer
import com.vallenix.android.zenglish.mediaplayer.progress.ProgressJobManager
import com.zebra.service.mediaplayer.core.state.State

/**
 * Runs the progress jobs of an Exo player while it plays and holds them otherwise.
 */
internal class ProgressStateObserver(private val manager: ProgressJobManager) : Observer<State> {
    override fun onChanged(value: State) {
        manager.jobs.forEach {
            if (value == State.PLAYING) it.scheduleNextTick() else it.paused = true
        }
    }
}

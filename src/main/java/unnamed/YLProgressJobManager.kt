/*
 * Keeps periodic position tickers in step with the player's exposed state. The observer registered
 * at construction schedules each job's next tick on PLAYING and marks it paused on any other
 * state. add wraps a CurrentPositionProvider over this manager in a ticker, and starts it at once
 * when the player is already playing. cancelTicking pauses every job and removes message 1 from
 * its handler.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallenix.android.zenglish.mediaplayer.ylplayer.CurrentPositionProvider
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLStateManager
import com.zebra.service.mediaplayer.core.state.State
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The progress jobs of a YL player: each ticks with the position while the player plays.
 */
class YLProgressJobManager(val player: ZBYLPlayer, val stateManager: ZBYLStateManager) {
    /**
     * A copy-on-write list, so the observer's forEach can run while add appends without a
     * ConcurrentModificationException.
     */
    val jobs = CopyOnWriteArrayList<PeriodicPositionTicker>()

    val stateObserver = Observer<State> { state ->
        jobs.forEach { if (state == State.PLAYING) it.scheduleNextTick() else it.paused = true }
    }

    init {
        stateManager.exposedStateLiveData.observeForever(stateObserver)
    }

    fun add(interval: Long, task: (Long) -> Unit): Tickable {
        return PeriodicPositionTicker(interval, CurrentPositionProvider(this), task).also {
            jobs.add(it)
            if (stateManager.getCurrentState() == State.PLAYING) it.scheduleNextTick()
        }
    }

    fun cancelTicking() {
        jobs.forEach {
            it.paused = true
            it.handler.removeMessages(1)
        }
    }
}

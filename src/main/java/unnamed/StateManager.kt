package unnamed

import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.zebra.service.mediaplayer.core.state.State
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the state of an Exo player: maps ExoPlayer's playback state and play-when-ready to State,
 * and publishes each change once, on the main thread. A new player is IDLE.
 */
class StateManager(
    private val exoPlayer: SimpleExoPlayer,
    private val mainExecutor: MainLooperExecutor,
    private val stopWhenError: Boolean,
) : Player.EventListener {
    val stateLiveData = MutableLiveData(State.IDLE)
    val stateHistory = CopyOnWriteArrayList<State>()

    /**
     * Set by a pause from the user; a READY player then reads as PAUSE.
     */
    @Volatile
    var pausedByUser = false

    init {
        exoPlayer.addListener(this)
    }

    fun currentState(): State = stateLiveData.value ?: State.IDLE

    override fun onPlaybackStateChanged(state: Int) {
        update()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        update()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        if (stopWhenError) dispatch(State.STOPPED)
    }

    private fun update() {
        val state = when (exoPlayer.playbackState) {
            Player.STATE_BUFFERING -> State.BUFFERING
            Player.STATE_READY -> when {
                exoPlayer.playWhenReady -> State.PLAYING
                pausedByUser -> State.PAUSE
                else -> State.READY
            }
            Player.STATE_ENDED -> State.STOPPED
            else -> State.IDLE
        }
        dispatch(state)
    }

    private fun dispatch(state: State) {
        mainExecutor.execute {
            if (stateLiveData.value != state) {
                stateHistory.add(state)
                stateLiveData.value = state
            }
        }
    }
}

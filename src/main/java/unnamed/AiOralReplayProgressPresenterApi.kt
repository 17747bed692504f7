package unnamed

import com.vallenix.zebra.live.room.ReplayEngineManager
import kotlinx.coroutines.flow.StateFlow

/**
 * The replay's progress presenter, as the replay screen drives it: play and pause (also while a
 * seek is under way), the top views and the progress bar shown or hidden ([dynamicViewShow]:
 * show, with animation), and what the replay engine tells of its play state.
 */
interface AiOralReplayProgressPresenterApi : ReplayEngineManager.PlayStateListener {
    val replayEngineManager: ReplayEngineManager
    var frogHelper: ReplayInfo?
    val dynamicViewShow: StateFlow<Pair<Boolean, Boolean>>
    val seeking: Boolean

    fun isPlaying(): Boolean
    fun pausePlay()
    fun resumePlay()
    fun toggleDynamicView(show: Boolean, withAnim: Boolean)
}

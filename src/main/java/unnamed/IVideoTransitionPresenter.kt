package unnamed

import com.zebra.android.ai.oral.data.VideoTransitionInfo

/**
 * The room's video transitions, as the class page's commands drive them: start one (the callback
 * gets what the transition reports), clear it, or go on once it has finished.
 */
interface IVideoTransitionPresenter {
    fun startVideoTransition(videoTransition: VideoTransitionInfo, jsCallback: (Any?) -> Unit)
    fun clearVideoTransition(callback: (Unit) -> Unit)
    fun continueVideoTransition(callback: (Unit) -> Unit)
}

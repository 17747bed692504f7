package unnamed

import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment

/**
 * Posted 10 s after the course video screen is set up; the first PLAYING takes it off again. When
 * it fires, the bars still on screen slide away with the lock button.
 */
class AutoHideTask(private val fragment: VideoPlayFragment) : Runnable {
    override fun run() {
        if (fragment.view != null && fragment.isControllerAppear) {
            fragment.showControls()
            fragment.showLockButton()
        }
    }
}

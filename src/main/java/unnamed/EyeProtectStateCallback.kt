package unnamed

import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment
import com.vallenix.android.zebraenglish.presenter.eyeprotect.EyeDetectListener

/**
 * The eye-protect reminder of the course video screen: the video pauses while the reminder shows
 * and goes on when it is gone, unless the user had paused it.
 */
class EyeProtectStateCallback(private val fragment: VideoPlayFragment) : EyeDetectListener {
    override fun onDetectShow() {
        fragment.pausePlayer()
        fragment.updatePlayIcon(false)
    }

    override fun onDetectDismiss() {
        if (fragment.mVideoPlay && !fragment.isUserPaused) {
            fragment.resumePlayer()
            fragment.updatePlayIcon(true)
        }
    }
}

package unnamed

import android.view.View
import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment

/**
 * Click on the eye-protect reminder's container (the course video screen passes type 5). The
 * container takes the tap, so taps on the reminder don't reach the video below; only stepping back
 * takes the reminder away.
 */
class ContainerClickAction(private val fragment: VideoPlayFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        VideoPlayFragment.createLogger().info("eye protect container click, type=$type, detect=${fragment.eyeProtectPresenter?.isDetectShow}")
    }
}

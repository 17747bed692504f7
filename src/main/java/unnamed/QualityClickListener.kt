package unnamed

import android.view.View
import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment

/**
 * The quality label in the bottom bar (type 1): opens the quality menu in place of the speed list,
 * or closes it when it is open. The auto-hide count starts again.
 */
class QualityClickListener(private val fragment: VideoPlayFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.netCheckCount = 0
        val menu = fragment.qualityContainer ?: return
        fragment.videoSpeedContainer?.visibility = View.GONE
        menu.visibility = if (menu.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}

package unnamed

import android.view.View
import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment

/**
 * Posted 2 s after a failed quality switch showed its error (type 5): takes the tip away again,
 * unless a network tip still needs it.
 */
class DelayedAction(private val fragment: VideoPlayFragment, private val type: Int) : Runnable {
    override fun run() {
        if (!fragment.isNetTipShowing) {
            fragment.qualityTip?.visibility = View.GONE
        }
        fragment.netChangeLogic?.syncTipWithContainer()
    }
}

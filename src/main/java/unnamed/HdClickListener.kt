package unnamed

import android.view.View
import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment

/**
 * The quality menu's first entry (ultra HD, quality 0); the screen passes type 1.
 */
class HdClickListener(private val fragment: VideoPlayFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.selectQuality(0)
    }
}

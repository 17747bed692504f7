package unnamed

import android.view.View
import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment

/**
 * The quality menu's last entry (quality 2); the screen passes type 4.
 */
class TextClickListener(private val fragment: VideoPlayFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.selectQuality(2)
    }
}

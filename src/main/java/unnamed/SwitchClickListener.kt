package unnamed

import android.view.View
import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment

/**
 * The play/pause button (type 2): pauses or resumes, on the TV while projecting.
 */
class SwitchClickListener(private val fragment: VideoPlayFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.handleProjectionToggle()
    }
}

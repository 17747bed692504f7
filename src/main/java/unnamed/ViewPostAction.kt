package unnamed

import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment

/**
 * Runs after the subtitle button's first layout on pads (type 4): enlarges it to 26 dp like the
 * other buttons of the bottom bar.
 */
class ViewPostAction(private val fragment: VideoPlayFragment, private val type: Int) : Runnable {
    override fun run() {
        fragment.imageSubtitle?.let {
            ViewSizeUpdater.setWidth(DimensionUtils.dpToPx(26), it)
            ViewSizeUpdater.setHeight(DimensionUtils.dpToPx(26), it)
        }
    }
}

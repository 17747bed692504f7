package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment

/**
 * Touches on the video go to the screen's gesture detector (single tap shows or hides the bars,
 * double tap pauses or resumes).
 */
class PlayerTouchListener(private val fragment: VideoPlayFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return fragment.mGestureDetector?.onTouchEvent(event) ?: false
    }
}

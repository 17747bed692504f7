package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Dims the close button while it is pressed; the click itself is left to the click listener. */
class CloseTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.alpha = 0.3f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 0.6f
        }
        return false
    }
}

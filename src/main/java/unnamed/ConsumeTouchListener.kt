package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Keeps touches from reaching the views behind. */
class ConsumeTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}

/*
 * Touch listener whose mode selects between two behaviours. In mode 0, while the fragment's
 * JS-ready value is not true (including null) or the fragment is replaying, every event goes to
 * the gesture detector and is consumed; otherwise it returns false so the view handles the event.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.zebra.android.ai.oral.webapp.AiOralWebAppFragment
import kotlin.jvm.internal.Ref

class TouchDispatchListener(
    val mode: Int,
    val first: Any,
    val second: Any
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (this.mode) {
            0 -> {
                val fragment = this.first as AiOralWebAppFragment
                val gestureDetector = this.second as GestureDetector
                if (fragment.getJsReadyData().getValue() != true || fragment.isReplay) {
                    gestureDetector.onTouchEvent(event)
                    true
                } else {
                    false
                }
            }

            else -> {
                // Any other mode consumes every event. ACTION_DOWN records in the shared Ref
                // whether the touch lies inside the padded content area. ACTION_UP performs a
                // click if either the up or the earlier down point lies inside that area;
                // otherwise the function runs. For example, with width 100 and padding 10, the
                // area spans 10..90, so a down at 50 followed by an up at 95 still clicks.
                val ref = this.first as Ref.BooleanRef
                val function = this.second as Function0<*>
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        ref.element = (x in view.paddingLeft..(view.width - view.paddingRight)) and
                                (y in view.paddingTop..(view.height - view.paddingBottom))
                    }

                    MotionEvent.ACTION_UP -> {
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        if ((x in view.paddingLeft..(view.width - view.paddingRight)) and
                            (y in view.paddingTop..(view.height - view.paddingBottom))
                            || ref.element
                        ) {
                            view.performClick()
                        } else {
                            function.invoke()
                        }
                    }
                }
                true
            }
        }
    }
}

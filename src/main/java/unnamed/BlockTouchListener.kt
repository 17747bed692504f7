package unnamed

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Taps on a padded container's side padding (the see-through blocks beside a page on a tablet):
 * a touch that goes down and up there is a tap on the block. Touches on the page go on to it.
 */
class BlockTouchListener(
    private val touchedBlock: Ref.BooleanRef,
    private val onBlockClick: () -> Unit,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN ->
                touchedBlock.element = event.x < v.paddingLeft || event.x > v.width - v.paddingRight
            MotionEvent.ACTION_UP -> if (touchedBlock.element) {
                touchedBlock.element = false
                onBlockClick()
                return true
            }
            MotionEvent.ACTION_CANCEL -> touchedBlock.element = false
        }
        return touchedBlock.element
    }
}

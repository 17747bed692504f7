/*
 * Restricts horizontal drags on a RecyclerView according to a chosen SwipeDirection. Both touch
 * entry points first pass each event through isSwipeAllowed. That method records the x position on
 * ACTION_DOWN and compares later ACTION_MOVE positions against it. When a move is refused, the
 * event goes unhandled, and once the drag passes the paging touch slop the registered listener is
 * notified. The direction starts as none, which refuses every event until setAllowedSwipeDirection
 * is called.
 */
package com.vallenix.android.zebraenglish.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView : RecyclerView {

    enum class SwipeDirection {
        all, left, right, none
    }

    interface OnSwipeDisallowedListener {
        fun onSwipeDisallowed()
    }

    private var swipeDisallowedListener: OnSwipeDisallowedListener? = null
    private var downX = 0f

    /**
     * Under none, both onInterceptTouchEvent and onTouchEvent return false for every event, so the
     * list does not scroll until another direction is set.
     */
    private var swipeDirection: SwipeDirection? = SwipeDirection.none

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    /**
     * Under all, every event is allowed, and under none, every event is refused. Under left or
     * right, ACTION_DOWN stores downX and is allowed, and other actions such as ACTION_UP are
     * allowed. An ACTION_MOVE is refused when its drag matches the setting: right refuses positive
     * diffX and left refuses negative diffX. Example: with right, downX 100 and x 130 give diffX
     * 30, so the move is refused, and the listener fires only if 30 exceeds the scaled paging
     * slop.
     */
    fun isSwipeAllowed(event: MotionEvent): Boolean {
        if (swipeDirection === SwipeDirection.all) {
            return true
        }
        if (swipeDirection === SwipeDirection.none) {
            return false
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            return true
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            try {
                val diffX = event.x - downX
                val touchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
                if (diffX > 0 && swipeDirection === SwipeDirection.right) {
                    if (diffX > touchSlop) {
                        swipeDisallowedListener?.onSwipeDisallowed()
                    }
                    return false
                }
                if (diffX < 0 && swipeDirection === SwipeDirection.left) {
                    if (-diffX > touchSlop) {
                        swipeDisallowedListener?.onSwipeDisallowed()
                    }
                    return false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return true
    }

    fun getAllowedSwipeDirection(): SwipeDirection? {
        return swipeDirection
    }

    fun setAllowedSwipeDirection(direction: SwipeDirection) {
        swipeDirection = direction
    }

    fun setOnSwipeDisallowedListener(onSwipeDisallowedListener: OnSwipeDisallowedListener) {
        swipeDisallowedListener = onSwipeDisallowedListener
    }

    /**
     * Returning false here leaves the event to the children instead of letting the list take over
     * the gesture.
     */
    final override fun onInterceptTouchEvent(event: MotionEvent) =
        if (isSwipeAllowed(event)) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }

    /**
     * Any Throwable from RecyclerView's own handling is caught, and the event is then reported as
     * unhandled.
     */
    final override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isSwipeAllowed(ev)) {
            try {
                super.onTouchEvent(ev)
            } catch (e: Throwable) {
                false
            }
        } else {
            false
        }
    }
}

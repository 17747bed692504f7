package com.vallenix.android.zebraenglish.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * A layout that will let any nested views inside it scroll in the same direction as the ViewPager2
 * if possible. If not possible in the direction that the ViewPager2 is scrolling, the move is
 * forwarded to the ViewPager2.
 *
 *
 * To keep the experience smooth, it is recommended that nested views are the same size as the
 * ViewPager2, since nested views that are twice the size of ViewPager2 for example, will scroll
 * for two whole pages before it passes the scroll onto the ViewPager2.
 */
open class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Only the first child is checked for scrollability.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null
    /**
     * Walks up to the nearest ViewPager2 ancestor. When there is none, interception is left to
     * FrameLayout.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // Delta is finger movement, so scrolling runs the other way. For example, delta = +20
        // checks direction -1.
        val direction = -sign(delta).toInt()
        when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> {
                return child?.canScrollHorizontally(direction) ?: false
            }
            ViewPager2.ORIENTATION_VERTICAL -> {
                return child?.canScrollVertically(direction) ?: false
            }
        }
        // Any orientation other than the two ViewPager2 constants throws.
        throw IllegalArgumentException()
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.let { parentViewPager ->
            val orientation = parentViewPager.orientation

            // Early return if child can't scroll in same direction as parent
            if (!canChildScroll(-1f, orientation) && !canChildScroll(1f, orientation)) {
                // A child that cannot scroll either way along the pager axis leaves the pager
                // fully in charge.
                return@let
            }

            if (e.action == MotionEvent.ACTION_DOWN) {
                initialX = e.x
                initialY = e.y
                // The gesture is claimed at ACTION_DOWN so the pager cannot take it before its
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val dx = e.x - initialX
                val dy = e.y - initialY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Motion along the pager axis is halved. With a horizontal pager, dx = 30 and dy =
                // 20 give 15 against 20, which counts as perpendicular. A move counts as parallel
                // only when |dx| > 2|dy|, and it must exceed twice touchSlop to pass the check.
                val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
                val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canChildScroll(if (isVpHorizontal) dx else dy, orientation)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        // The result comes from FrameLayout itself. This method only toggles the ancestors'
        // disallow flag.
        return super.onInterceptTouchEvent(e)
    }
}

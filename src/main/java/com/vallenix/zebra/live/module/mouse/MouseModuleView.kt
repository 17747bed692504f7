package com.vallenix.zebra.live.module.mouse

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.vallenix.zebra.live.data.stroke.MousePoint

/**
 * The teacher's laser pointer: a dot over the courseware area, placed at the point's share of the
 * area's width and height, shown while the teacher shows it.
 */
class MouseModuleView(private val area: ViewGroup) : MouseContract.IView {
    private val size = (12 * area.resources.displayMetrics.density).toInt()
    val pointer: View = View(area.context).apply {
        setBackgroundColor(Color.RED)
        visibility = View.GONE
        area.addView(this, ViewGroup.LayoutParams(size, size))
    }

    override fun onMousePoint(point: MousePoint) {
        pointer.translationX = point.x * area.width - size / 2f
        pointer.translationY = point.y * area.height - size / 2f
        pointer.visibility = if (point.visible) View.VISIBLE else View.GONE
    }

    /** A paused replay leaves the pointer where it stands. */
    override fun onPaused(paused: Boolean) {}
}

package com.vallenix.zebra.live.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The replay's progress strip; the replay progress view lays it out between the current and the
 * total time. It draws the played part ([updatePercent], 0 to 1) over its background. A finger
 * moved along it reports drags to the replay callback, and where it is lifted, a seek to that
 * point (0 to 1 of the strip's width).
 */
class ProgressStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val playedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var replayCallback: IReplayCallback? = null
    private var downX = 0f

    /** The played part, 0 to 1. */
    var percent = 0f
        private set

    fun setReplayCallback(callback: IReplayCallback?) {
        replayCallback = callback
    }

    fun updatePercent(percent: Float) {
        // A replay of unknown length (0) gives NaN: nothing is played yet.
        this.percent = if (percent.isNaN()) 0f else percent.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width * percent, height.toFloat(), playedPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width <= 0) return false
        val ratio = (event.x / width).coerceIn(0f, 1f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> replayCallback?.onDrag(ratio, (event.x - downX) / width)
            MotionEvent.ACTION_UP -> {
                updatePercent(ratio)
                replayCallback?.onSeek(ratio)
            }
        }
        return true
    }
}

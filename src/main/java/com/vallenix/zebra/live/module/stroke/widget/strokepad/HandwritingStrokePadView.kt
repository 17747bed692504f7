/*
 * StrokePadManager feeds this pad. drawStrokes replaces the finished lines, and the real-time
 * calls build one line at a time in a RealTimeVarWidthPathComposer. Each change only stores state
 * and invalidates. onDraw paints the finished lines first and then the live line on top, all under
 * one canvas scale.
 */
package com.vallenix.zebra.live.module.stroke.widget.strokepad

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.vallenix.zebra.live.data.stroke.IRealTimeStroke
import com.vallenix.zebra.live.data.stroke.IRealTimeStrokeHeader
import com.vallenix.zebra.live.data.stroke.InnerPathComposerManager
import com.vallenix.zebra.live.data.stroke.RealTimeVarWidthPathComposer
import com.vallenix.zebra.live.module.stroke.widget.model.HandwritingStrokeMemoUnit

/**
 * Draws the page's pen lines and the line the teacher is drawing now, from the page's coordinate
 * space scaled to the pad's size.
 */
class HandwritingStrokePadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), IHandwritingStrokePadView {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var composerWidth = 0
    private var composerHeight = 0
    /**
     * This is set only between a stroke's begin and its end; a new begin drops an unfinished line.
     */
    private var realTimeComposer: RealTimeVarWidthPathComposer? = null

    /** The pen lines drawn on the pad. */
    var strokes: List<HandwritingStrokeMemoUnit> = emptyList()
        private set

    fun setComposerSize(width: Int, height: Int) {
        composerWidth = width
        composerHeight = height
        invalidate()
    }

    fun drawStrokes(units: List<HandwritingStrokeMemoUnit>) {
        strokes = units
        invalidate()
    }

    override fun onRealTimeStrokeBegin(header: IRealTimeStrokeHeader) {
        // The page size is passed in as it stands at begin, so a later setComposerSize does not
        // change the numbers given for a line already in progress.
        realTimeComposer = RealTimeVarWidthPathComposer(InnerPathComposerManager.create(0, composerWidth, composerHeight)).also {
            it.onRealTimeStrokeBegin(header)
        }
        invalidate()
    }

    override fun onRealTimeStrokeProgress(rtStroke: IRealTimeStroke) {
        realTimeComposer?.onRealTimeStrokeProgress(rtStroke)
        invalidate()
    }

    override fun onRealTimeStrokeEnd() {
        // Dropping the live line is enough here, because the finished stroke comes through
        // drawStrokes.
        realTimeComposer = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without a page size the scale has no meaning, so nothing is drawn.
        if (composerWidth <= 0 || composerHeight <= 0) {
            return
        }
        canvas.save()
        // Each axis scales on its own. For example, a 1000×750 page on a 500×375 pad scales both
        // by 0.5, while a pad of another aspect ratio stretches the strokes.
        canvas.scale(width.toFloat() / composerWidth, height.toFloat() / composerHeight)
        // Lines without a path composer are skipped.
        strokes.forEach { it.pathComposer?.draw(canvas, paint) }
        realTimeComposer?.draw(canvas, paint)
        canvas.restore()
    }
}

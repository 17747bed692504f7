package com.vallenix.zebra.live.module.stroke.widget.strokepad

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.vallenix.zebra.live.module.stroke.widget.model.TextboxStrokeMemoUnit

/**
 * Draws the page's text boxes, from the page's coordinate space scaled to the pad's size; a text box
 * that an erase or a lasso acted on is not drawn.
 */
class TextboxStrokePadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), ITextboxStrokePadView {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var composerWidth = 0
    private var composerHeight = 0

    /** The text boxes drawn on the pad. */
    var textboxes: List<TextboxStrokeMemoUnit> = emptyList()
        private set

    fun setComposerSize(width: Int, height: Int) {
        composerWidth = width
        composerHeight = height
        invalidate()
    }

    override fun drawStrokes(textboxStrokeMemoUnits: List<TextboxStrokeMemoUnit>, relatedStrokeIdVectorMap: Map<Long, List<Long>>) {
        textboxes = textboxStrokeMemoUnits.filter { it.strokeId !in relatedStrokeIdVectorMap }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (composerWidth <= 0 || composerHeight <= 0) {
            return
        }
        canvas.save()
        canvas.scale(width.toFloat() / composerWidth, height.toFloat() / composerHeight)
        textboxes.forEach {
            it.pathComposer.setScaleSize(composerWidth, composerHeight)
            it.pathComposer.draw(canvas, paint)
        }
        canvas.restore()
    }
}

package com.vallenix.zebra.live.module.large.chat.style

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import unnamed.DimensionUtils

/**
 * Draws an icon in place of the text it covers: sizeDp square, marginDp after it, centred on the
 * line.
 */
class ChatIconSpan(private val drawable: Drawable, sizeDp: Float, marginDp: Float) : ReplacementSpan() {
    private val size = DimensionUtils.dpToPx(sizeDp)
    private val margin = DimensionUtils.dpToPx(marginDp)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = size + margin

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val iconTop = top + (bottom - top - size) / 2
        drawable.setBounds(x.toInt(), iconTop, x.toInt() + size, iconTop + size)
        drawable.draw(canvas)
    }
}

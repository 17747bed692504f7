/*
 * Fits a TextView's own text to maxLineCount lines. A copy of its paint starts at maxTextSize and
 * drops one pixel per StaticLayout pass until the line count fits, and then the view gets that
 * size in pixels.
 */
package com.vallenix.android.zebraenglish.util.ui

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.widget.TextView

/**
 * Shrinks the text size from maxTextSize until the text fits in maxLineCount lines.
 */
internal class AdaptSizeTextAction(
    private val textView: TextView,
    private val maxTextSize: Float,
    private val spacingMult: Float,
    private val spacingAdd: Float,
    private val maxLineCount: Int
) : () -> Unit {

    override fun invoke() {
        // The wrap width is the view's measured width, which is 0 until the view has been
        // measured.
        val containerWidth = textView.measuredWidth
        val textPaint = TextPaint(textView.paint)
        // The copy leaves the view's paint untouched while sizes are tried. Text that already fits
        // keeps maxTextSize, even when that is larger than the current size.
        textPaint.textSize = maxTextSize
        val allContent = textView.text
        var staticLayout = StaticLayout(
            allContent,
            textPaint,
            containerWidth,
            Layout.Alignment.ALIGN_NORMAL,
            spacingMult,
            spacingAdd,
            false
        )
        while (staticLayout.lineCount > maxLineCount) {
            textPaint.textSize = textPaint.textSize - 1
            staticLayout = StaticLayout(
                allContent,
                textPaint,
                containerWidth,
                Layout.Alignment.ALIGN_NORMAL,
                spacingMult,
                spacingAdd,
                false
            )
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPaint.textSize)
    }

}

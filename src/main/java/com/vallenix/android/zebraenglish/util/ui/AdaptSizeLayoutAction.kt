/*
 * Fits text beside a trailing line label by shrinking one TextPaint a pixel at a time, starting
 * from realSize. It then writes the final size back to realSize, applies it to every view in
 * textViews and calls onLayoutEnd. It reads container.measuredWidth, so it must run after the
 * container is measured; before that, the width is 0.
 */
package com.vallenix.android.zebraenglish.util.ui

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * Shrinks the text size until allContent fits in maxLineCount lines beside lineText,
 * then applies the size to all textViews.
 */
internal class AdaptSizeLayoutAction(
    private val container: ViewGroup,
    private val lineView: TextView,
    private val realSize: Ref.FloatRef,
    private val lineText: String,
    private val gapSize: Float,
    private val allContent: Ref.ObjectRef<String>,
    private val spacingMult: Float,
    private val spacingAdd: Float,
    private val maxLineCount: Int,
    private val textViews: List<TextView>,
    private val onLayoutEnd: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        val containerWidth = container.measuredWidth
        val endLineTextPaint = TextPaint(lineView.paint)
        endLineTextPaint.textSize = realSize.element

        var endLineContentWidth = endLineTextPaint.measureText(lineText)

        // The wrap width leaves room for lineText and the gap: a container of 600, lineText of 80
        // and a gap of 20 give 500.
        var staticLayout = StaticLayout(
            allContent.element,
            endLineTextPaint,
            (containerWidth - endLineContentWidth - gapSize).toInt(),
            Layout.Alignment.ALIGN_NORMAL,
            spacingMult,
            spacingAdd,
            false
        )

        while (staticLayout.lineCount > maxLineCount) {
            endLineTextPaint.textSize = endLineTextPaint.textSize - 1
            // lineText shrinks with the font, so its width is measured again and the wrap width
            // grows slightly on each step.
            endLineContentWidth = endLineTextPaint.measureText(lineText)
            staticLayout = StaticLayout(
                allContent.element,
                endLineTextPaint,
                (containerWidth - endLineContentWidth - gapSize).toInt(),
                Layout.Alignment.ALIGN_NORMAL,
                spacingMult,
                spacingAdd,
                false
            )
        }
        // realSize is a shared Ref, so the caller sees the fitted size. The size never rises above
        // the starting value.
        realSize.element = endLineTextPaint.textSize
        textViews.forEach {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, realSize.element)
        }
        onLayoutEnd?.invoke()
    }

}

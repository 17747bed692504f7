/*
 * Picks a text size, in pixels, between a minimum and a maximum so the whole string fits on one
 * line within a RecyclerView row's width. adjustTextSize needs recyclerView to be set first and
 * returns without changing anything while it is null. The TextPaint is reused across calls, and
 * only its size is changed.
 */
package com.vallenix.zebra.live.module.large.chat

import android.text.TextPaint
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class LowVersionHelper {
    var mTextPaint: TextPaint = TextPaint()
    var recyclerView: RecyclerView? = null

    fun adjustTextSize(textView: TextView, minFontSizeInPx: Int, maxFontSizeInPx: Int) {
        val rv = recyclerView ?: return
        // Measures at one pixel above the maximum; if even that fits, the maximum is used and the
        // search is skipped.
        mTextPaint.textSize = maxFontSizeInPx.toFloat() + 1
        // Available width is the list width minus its padding, the TextView's margins (0 when they
        // are not margin params) and the TextView's own padding.
        val textViewWidthInPx = (rv.width
                - rv.paddingLeft
                - rv.paddingRight
                - ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                - ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                - textView.paddingLeft
                - textView.paddingRight)
        val text = textView.text.toString()
        if (mTextPaint.measureText(text) < textViewWidthInPx) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxFontSizeInPx.toFloat())
            return
        }
        // Binary search for the largest text size whose width still fits the available space
        var minTextSize = minFontSizeInPx.toFloat()
        var maxTextSize = maxFontSizeInPx.toFloat()
        while (minTextSize <= maxTextSize) {
            // Midpoints are floats, and min moves only on a fit, so minTextSize - 1 below is the
            // last midpoint that fitted. Example: min 16, max 24, sizes fit up to 21. Then 20 fits
            // (min becomes 21), 22.5 fails (max 21.5), 21.25 fails (max 20.25), and the result is
            // 20.
            val textSizeWithTwoMin = (maxTextSize + minTextSize) / 2
            mTextPaint.textSize = textSizeWithTwoMin
            if (mTextPaint.measureText(text) < textViewWidthInPx) {
                minTextSize = textSizeWithTwoMin + 1
            } else {
                maxTextSize = textSizeWithTwoMin - 1
            }
        }
        // If no midpoint ever fits, this size is one pixel below minFontSizeInPx.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (minTextSize - 1))
    }
}

/*
 * Span that resets letter spacing to zero for its text, both when measuring layout and when
 * drawing.
 */
package com.vallenix.android.zebraenglish.ui.span

import android.text.TextPaint
import android.text.style.TextAppearanceSpan

class LetterSpaceSpan protected constructor() : TextAppearanceSpan(null) {
    override fun updateDrawState(ds: TextPaint) {
        ds.letterSpacing = 0f
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.letterSpacing = 0f
    }
}

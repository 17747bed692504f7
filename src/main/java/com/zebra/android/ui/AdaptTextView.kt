package com.zebra.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import unnamed.dp

class AdaptTextView : TextView {
    companion object {
        // Shrinks the width to the widest line so the view wraps its text tightly
        private fun AdaptTextView.adaptWidth() {
            var maxLineWidth = 0F
            repeat (lineCount) {
                maxLineWidth = maxLineWidth.coerceAtLeast(layout.getLineWidth(it))
            }
            // Widest line plus the horizontal padding or 10dp, whichever is larger, capped at the
            // current width, e.g. 180px line, 30px padding, width 250 gives 210.
            layoutParams?.width = (maxLineWidth.toInt() + 10.dp.coerceAtLeast(paddingLeft + paddingRight))
                .coerceAtMost(width)
            // Posted again so the parent relayouts with the new width before the view becomes
            // visible.
            post { this.showAfterLayout() }
        }

        private fun AdaptTextView.showAfterLayout() {
            parent.requestLayout()
            visibility = View.VISIBLE
        }
    }

    /**
     * Width is reset to WRAP_CONTENT first so line widths are measured without the previous shrunk
     * width.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        super.setText(text, type)
        // Hidden until adaptWidth has run, so the wide first layout is never drawn.
        visibility = View.INVISIBLE
        post { adaptWidth() }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?) : super(context)
}

package com.zebra.android.ui.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The app's button: a rounded, filled frame with its label centred in it. The whole frame takes
 * the taps; the label only shows the text.
 */
class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val label = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    var text: CharSequence?
        get() = label.text
        set(value) {
            label.text = value
        }

    init {
        isClickable = true
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FF2F80ED"))
            cornerRadius = 24 * resources.displayMetrics.density
        }
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        val styled = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        styled.getText(0)?.let { text = it }
        styled.recycle()
    }

    /** Sets the height this button asks its parent for, in pixels. */
    fun setLayoutHeight(height: Int) {
        layoutParams = layoutParams?.also { it.height = height }
        requestLayout()
    }
}

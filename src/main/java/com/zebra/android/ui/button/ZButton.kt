package com.zebra.android.ui.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zebra.android.ui.util.IconPosition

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

    /** The label and, when one is set, the icon beside it, centred together. */
    private val content = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }
    private var icon: View? = null
    private var iconPosition = IconPosition.ICON_LEFT
    private var iconMargin = 0
    private var iconTint: Int? = null
    private var textColor = Color.WHITE
    private var textColorDisabled: Int? = null
    private var bgDrawable: Drawable? = null
    private var bgDisabledDrawable: Drawable? = null
    private var maskAlpha = 1f
    private var shadowColor = Color.TRANSPARENT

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
        content.addView(label)
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        val styled = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        styled.getText(0)?.let { text = it }
        styled.recycle()
    }

    /** Sets the height this button asks its parent for, in pixels. */
    fun setLayoutHeight(height: Int) {
        layoutParams = layoutParams?.also { it.height = height }
        requestLayout()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateState()
    }

    /** Shows the background and text colour of the current state (enabled or disabled). */
    private fun updateState() {
        val bg = if (isEnabled) bgDrawable else bgDisabledDrawable ?: bgDrawable
        bg?.let { background = it }
        label.setTextColor(if (isEnabled) textColor else textColorDisabled ?: textColor)
    }

    fun setTextColorRes(colorRes: Int) {
        textColor = context.getColor(colorRes)
        updateState()
    }

    fun setTextColorDisabledRes(colorRes: Int) {
        textColorDisabled = context.getColor(colorRes)
        updateState()
    }

    fun setTextSizeRes(dimenRes: Int) {
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(dimenRes))
    }

    fun setTextHPaddingRes(dimenRes: Int) {
        val padding = resources.getDimensionPixelSize(dimenRes)
        setPadding(padding, paddingTop, padding, paddingBottom)
    }

    fun setBgDrawableRes(drawableRes: Int) {
        bgDrawable = context.getDrawable(drawableRes)
        updateState()
    }

    fun setBgDisabledDrawableRes(drawableRes: Int) {
        bgDisabledDrawable = context.getDrawable(drawableRes)
        updateState()
    }

    /** The strength of the pressed mask, a float resource from 0 to 1. */
    fun setMaskAlphaRes(dimenRes: Int) {
        maskAlpha = resources.getFloat(dimenRes)
    }

    /** The mask laid over the button while it is pressed, at the mask alpha set before. */
    fun setMaskBgDrawableRes(drawableRes: Int) {
        val mask = context.getDrawable(drawableRes)?.mutate() ?: return
        mask.alpha = (maskAlpha * 255).toInt()
        foreground = StateListDrawable().apply { addState(intArrayOf(android.R.attr.state_pressed), mask) }
    }

    /** The height from a dimension resource. */
    fun setHeightRes(dimenRes: Int) {
        setLayoutHeight(resources.getDimensionPixelSize(dimenRes))
    }

    /** The width from a dimension resource, or a layout size (-1 match parent, -2 wrap content) as it is. */
    fun setWidthRes(dimenRes: Int) {
        val width = if (dimenRes < 0) dimenRes else resources.getDimensionPixelSize(dimenRes)
        layoutParams = layoutParams?.also { it.width = width }
    }

    fun setShadowRadiusInPx(radius: Int) {
        elevation = radius.toFloat()
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        outlineAmbientShadowColor = color
        outlineSpotShadowColor = color
    }

    fun getShadowColor(): Int = shadowColor

    fun setIconTintRes(colorRes: Int) {
        iconTint = context.getColor(colorRes)
        (icon as? ImageView)?.setColorFilter(iconTint!!)
    }

    fun setIconMarginRes(dimenRes: Int) {
        iconMargin = resources.getDimensionPixelSize(dimenRes)
        placeIcon()
    }

    fun setIconPosition(position: IconPosition) {
        iconPosition = position
        placeIcon()
    }

    /** Shows the layout [layoutRes] (such as a Lottie loading animation) as the icon. */
    fun setIconLottieRes(layoutRes: Int) {
        icon?.let { content.removeView(it) }
        icon = LayoutInflater.from(context).inflate(layoutRes, content, false)
        iconTint?.let { (icon as? ImageView)?.setColorFilter(it) }
        placeIcon()
    }

    private fun placeIcon() {
        val view = icon ?: return
        content.removeView(view)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        if (iconPosition == IconPosition.ICON_LEFT) {
            params.marginEnd = iconMargin
            content.addView(view, 0, params)
        } else {
            params.marginStart = iconMargin
            content.addView(view, params)
        }
    }
}

/*
 * Shows a full-area failure tip: a text view carries the message and an optional top image, and a
 * back image calls onBackPressed when the context is an Activity. Every constructor paints the
 * bg_001 background and wires the back image. Each also sets an empty click listener, which makes
 * the view clickable so taps stop here instead of reaching views behind it. Callers then adjust
 * the tip text, its color, its image and whether the back image shows.
 */
package com.vallenix.android.zebraenglish.ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.vallenix.android.zebraenglish.ui.layout.YtkFrameLayout
import com.vallenix.android.zebraenglish.util.ui.viewById
import com.vallenix.android.zebraenglish.R
import unnamed.LessonLayouts
import unnamed.ZLoadingViewIds

class FailedTipView : YtkFrameLayout {

    var delegate: (() -> Unit)? = null

    private val textView: TextView by viewById(ZLoadingViewIds.text_failed_tip)
    private val backImage: ImageView by viewById(ZLoadingViewIds.image_failed_back)

    constructor(context: Context) : super(context) {
        setBackgroundColor(context.resources.getColor(R.color.bg_001))
        backImage.setOnClickListener(::onBackClick)
        setOnClickListener {
            //拦截点击
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setBackgroundColor(context.resources.getColor(R.color.bg_001))
        backImage.setOnClickListener(::onBackClick)
        setOnClickListener {
            //拦截点击
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setBackgroundColor(context.resources.getColor(R.color.bg_001))
        backImage.setOnClickListener(::onBackClick)
        setOnClickListener {
            //拦截点击
        }
    }

    override fun inflateViews(context: Context?, inflater: LayoutInflater?, attrs: AttributeSet?) {
        // Attaches view_failed_tip directly under this view, and the textView and backImage
        // lookups find their ids there.
        inflater?.inflate(LessonLayouts.view_failed_tip, this, true)
    }

    /**
     * Places the drawable in the top compound slot, above the tip text, at its intrinsic size, and
     * clears the other three slots.
     */
    fun setImageDrawable(drawable: Drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }

    /**
     * Works like setImageDrawable but takes a resource id; the zeros leave the start, end and
     * bottom slots empty.
     */
    fun setImageResource(@DrawableRes resourceId: Int){
        textView.setCompoundDrawablesWithIntrinsicBounds(
                0, resourceId, 0, 0)
    }

    fun setShowBackButton(value: Boolean) {
        // GONE rather than INVISIBLE, so a hidden back image takes no layout space.
        backImage.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setTextColor(@ColorInt color: Int){
        textView.setTextColor(color)
    }

    fun setTip(tip: String) {
        textView.text = tip
    }

    private fun onBackClick(view: View) {
        // Does nothing when the view was built with a context that is not itself an Activity, such
        // as an application context or a ContextWrapper.
        if (context is Activity) {
            (context as Activity).onBackPressed()
        }
    }

    companion object {
        const val defaultCode = 0
    }
}

/*
 * Lays out three star views in a row and sizes them all from one styled attribute. initLayout
 * inflates and injects the views, then reads the star drawable and size. It derives a scale
 * against an 80dp default and applies it to every size, margin and offset through the public
 * setters. The outer stars are rotated outward and lowered beside a larger, overlapping center
 * star.
 */
package com.vallenix.android.zebraenglish.lesson.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.vallenix.android.zebraenglish.ui.layout.YtkLinearLayout
import com.zensazo.android.common.injector.Injector
import com.zensazo.android.common.injector.ViewId
import unnamed.DimensionUtils
import unnamed.LessonLayouts
import unnamed.LessonStyleables

class NewStarLevelView : YtkLinearLayout {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?) : super(context)

    /**
     * Read from starViewDrawable; 0 when the attribute is absent, in which case the layout's own
     * star backgrounds are left unchanged.
     */
    var starDrawableResId = 0
    /**
     * Star size in pixels from starViewSize, defaulting to 80dp when unset.
     */
    var starSize = 0

    @ViewId(resName = "level_1")
    private var level1View: CheckedTextView? = null
    @ViewId(resName = "level_2")
    private var level2View: CheckedTextView? = null
    @ViewId(resName = "level_3")
    private var level3View: CheckedTextView? = null

    /**
     * Ratio of starSize to the 80dp default; every dp constant in initLayout is multiplied by it.
     */
    var scale = 1f

    /**
     * Pushes the two outer stars down by the given pixel margin so the middle star sits higher
     * than them.
     */
    private fun setSmallStarMarginTop(margin: Int) {
        (level1View?.layoutParams as LinearLayout.LayoutParams).topMargin = margin
        (level3View?.layoutParams as LinearLayout.LayoutParams).topMargin = margin
    }

    override fun initLayout(context: Context, inflater: LayoutInflater, attrs: AttributeSet) {
        inflater.inflate(LessonLayouts.report_star_layout_new_hd, this)
        // Must run before any setter below, since each of them works on the injected star views.
        Injector.inject(this, this)
        orientation = LinearLayout.HORIZONTAL

        // Negative, so the middle star overlaps its neighbours instead of leaving a gap.
        val starMargin = -DimensionUtils.dpToPx(10)
        val smallStarMarginTop = DimensionUtils.dpToPx(18)

        val dftSmallStarSize = DimensionUtils.dpToPx(80)
        val dftLargeStarSize = DimensionUtils.dpToPx(88)

        val a = this.context.obtainStyledAttributes(attrs, LessonStyleables.StarLevelView, 0, 0)
        starDrawableResId = a.getResourceId(LessonStyleables.StarLevelView_starViewDrawable, 0)
        starSize = a.getDimensionPixelSize(LessonStyleables.StarLevelView_starViewSize, dftSmallStarSize)
        // The attribute array is recycled only after both values have been read.
        a.recycle()

        // Example: starSize of 40dp gives scale 0.5, so outer stars become 40dp, the middle 44dp,
        // the side margins -5dp and the top offset 9dp.
        scale = starSize.toFloat() / dftSmallStarSize

        if (starDrawableResId != 0) {
            setStarDrawableResource(starDrawableResId)
        }
        val smallStarSize = (scale * dftSmallStarSize).toInt()
        setStarLayoutSize(smallStarSize, smallStarSize, 0)
        setStarLayoutSize(smallStarSize, smallStarSize, 2)
        val largeStarSize = (scale * dftLargeStarSize).toInt()
        setStarLayoutSize(largeStarSize, largeStarSize, 1)
        setStarMargin((scale * starMargin).toInt())
        setSmallStarMarginTop((scale * smallStarMarginTop).toInt())

        level1View?.rotation = -20f
        level3View?.rotation = 20f
    }

    /**
     * Level 0 is the left star and 1 the middle; any other value falls through to the right star.
     */
    fun setStarLayoutSize(width: Int, height: Int, level: Int) {
        val starView = when (level) {
            0 -> level1View
            1 -> level2View
            else -> level3View
        }
        (starView?.layoutParams as LinearLayout.LayoutParams).apply {
            this.width = width
            this.height = height
        }
    }

    fun setStarDrawableResource(resId: Int) {
        level1View?.setBackgroundResource(resId)
        level2View?.setBackgroundResource(resId)
        level3View?.setBackgroundResource(resId)
    }

    /**
     * Only the middle star gets the margin, on both sides, which spaces or overlaps it against
     * both neighbours at once.
     */
    fun setStarMargin(margin: Int) {
        (level2View?.layoutParams as LinearLayout.LayoutParams).apply {
            leftMargin = margin
            rightMargin = margin
        }
    }
}

/*
 * Lets ConstraintLayout children carry extra layout data parsed from XML, and hands part of
 * measuring and layout to a TabContentRefresher helper. Each measure pass gives the helper the
 * parent's specs before the superclass measures, then measures again when the helper's
 * isMeasuredStateTooSmall is true. After each layout, the helper's restoreChildren runs. The
 * nested LayoutParams holds the data the helper works with.
 */
package com.zebra.android.ui.percent

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zebra.android.ui.percent.TabContentRefresher.PercentLayoutInfo
import com.zebra.android.ui.percent.TabContentRefresher.PercentLayoutSupport

/**
 * 百分比布局
 */
internal open class PercentConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val layoutHelper = TabContentRefresher(this)

    override fun generateDefaultLayoutParams(): ConstraintLayout.LayoutParams {
        return LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): ConstraintLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutHelper.restoreChildren()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        layoutHelper.adjustChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (layoutHelper.isMeasuredStateTooSmall) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    internal class LayoutParams : ConstraintLayout.LayoutParams, PercentLayoutSupport {

        override var layoutInfo: PercentLayoutInfo? = null

        /**
         * Only params parsed from XML get layoutInfo; the width/height constructor, used by
         * generateDefaultLayoutParams, leaves it null.
         */
        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            layoutInfo = TabContentRefresher.createLayoutInfo(context, attrs)
        }

        constructor(width: Int, height: Int) : super(width, height)

        /**
         * Does not call super, so reading the width and height attributes is left entirely to
         * readBaseAttributes.
         */
        override fun setBaseAttributes(a: TypedArray, widthAttr: Int, heightAttr: Int) {
            TabContentRefresher.readBaseAttributes(this, a, widthAttr,
                heightAttr)
        }

    }

}

/*
 * Makes a RelativeLayout whose children can carry layoutInfo parsed from XML and whose measure and
 * layout passes go through a TabContentRefresher. The helper's adjustChildren gets the parent's
 * specs before the superclass measures. The superclass measures a second time only when
 * isMeasuredStateTooSmall is true. restoreChildren runs after the superclass layout completes.
 */
package com.zebra.android.ui.percent

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.zebra.android.ui.percent.TabContentRefresher.PercentLayoutInfo
import com.zebra.android.ui.percent.TabContentRefresher.PercentLayoutSupport

internal class PercentRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val layoutHelper = TabContentRefresher(this)

    override fun generateLayoutParams(attrs: AttributeSet): RelativeLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Returns this class's params sized MATCH_PARENT by MATCH_PARENT, with layoutInfo left null.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT)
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

    internal class LayoutParams : RelativeLayout.LayoutParams, PercentLayoutSupport {

        override var layoutInfo: PercentLayoutInfo? = null

        /**
         * Only this constructor fills layoutInfo, from the same attributes the superclass just
         * read.
         */
        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            layoutInfo = TabContentRefresher.createLayoutInfo(context, attrs)
        }

        constructor(width: Int, height: Int) : super(width, height)

        /**
         * The superclass is not called here, so readBaseAttributes alone decides how the width and
         * height attributes are read.
         */
        override fun setBaseAttributes(a: TypedArray, widthAttr: Int, heightAttr: Int) {
            TabContentRefresher.readBaseAttributes(this, a, widthAttr,
                heightAttr)
        }

    }

}

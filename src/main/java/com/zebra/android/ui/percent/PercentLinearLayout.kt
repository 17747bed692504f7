/*
 * Adds helper-driven handling to a LinearLayout: children get params that can carry layoutInfo
 * from XML, and each measure and layout pass calls into a TabContentRefresher. adjustChildren sees
 * the specs before the superclass measures, and a repeat measure happens only when
 * isMeasuredStateTooSmall is true. After layout, restoreChildren is called on the same helper.
 */
package com.zebra.android.ui.percent

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zebra.android.ui.percent.TabContentRefresher.PercentLayoutInfo
import com.zebra.android.ui.percent.TabContentRefresher.PercentLayoutSupport

internal class PercentLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val layoutHelper = TabContentRefresher(this)

    /**
     * Uses MATCH_PARENT for both dimensions, whatever the orientation, and leaves layoutInfo null.
     */
    override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams {
        return LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LinearLayout.LayoutParams {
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

    internal class LayoutParams : LinearLayout.LayoutParams, PercentLayoutSupport {

        override var layoutInfo: PercentLayoutInfo? = null

        /**
         * The superclass reads the standard attributes first; then createLayoutInfo builds the
         * helper's data from the same set.
         */
        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            layoutInfo = TabContentRefresher.createLayoutInfo(context, attrs)
        }

        constructor(width: Int, height: Int) : super(width, height)

        /**
         * Replaces the base width and height reading with readBaseAttributes, since super is never
         * called.
         */
        override fun setBaseAttributes(a: TypedArray, widthAttr: Int, heightAttr: Int) {
            TabContentRefresher.readBaseAttributes(this, a, widthAttr,
                heightAttr)
        }

    }

}

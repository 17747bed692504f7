/*
 * Gives FrameLayout children extra layout data read from XML and wraps the measure and layout
 * passes with calls to a TabContentRefresher helper. Before the superclass measures,
 * adjustChildren receives the parent's specs. A second superclass measure follows only when
 * isMeasuredStateTooSmall is true, and restoreChildren runs once the superclass has laid out the
 * children.
 */
package com.zebra.android.ui.percent

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zebra.android.ui.percent.TabContentRefresher.PercentLayoutInfo
import com.zebra.android.ui.percent.TabContentRefresher.PercentLayoutSupport

/**
 * 百分比布局
 */
internal class PercentFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val layoutHelper = TabContentRefresher(this)

    /**
     * Children added without params fill both dimensions and carry no layoutInfo.
     */
    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
        return LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): FrameLayout.LayoutParams {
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

    internal class LayoutParams : FrameLayout.LayoutParams, PercentLayoutSupport {

        override var layoutInfo: PercentLayoutInfo? = null

        /**
         * XML attributes are parsed twice: by the superclass for the usual params, and by
         * createLayoutInfo for the helper's data.
         */
        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            layoutInfo = TabContentRefresher.createLayoutInfo(context, attrs)
        }

        constructor(width: Int, height: Int) : super(width, height)

        /**
         * Skips the superclass version entirely; width and height come from the attributes only
         * through readBaseAttributes.
         */
        override fun setBaseAttributes(a: TypedArray, widthAttr: Int, heightAttr: Int) {
            TabContentRefresher.readBaseAttributes(this, a, widthAttr,
                heightAttr)
        }

    }

}

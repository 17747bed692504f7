package com.zebra.android.ui.percent

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.vallenix.android.zebraenglish.R

/**
 * Sizes the children of a percent layout: a child whose layout params give a width or height
 * percent (layout_widthPercent, layout_heightPercent, as fractions of the parent) or an aspect
 * ratio gets that size before the layout measures it, and its own size back after layout.
 */
internal class TabContentRefresher(private val host: ViewGroup) {

    /** A child's percent sizes, and the size it had before they were applied. */
    class PercentLayoutInfo {
        var widthPercent = -1f
        var heightPercent = -1f
        var aspectRatio = -1f
        internal var preservedWidth = 0
        internal var preservedHeight = 0
        internal var applied = false
    }

    /** Layout params that carry percent sizes. */
    interface PercentLayoutSupport {
        var layoutInfo: PercentLayoutInfo?
    }

    /** Whether a child given a percent size was measured smaller than it needs. */
    var isMeasuredStateTooSmall = false
        private set

    /** Applies the percent sizes for the parent's measure specs. */
    fun adjustChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec) - host.paddingLeft - host.paddingRight
        val height = View.MeasureSpec.getSize(heightMeasureSpec) - host.paddingTop - host.paddingBottom
        isMeasuredStateTooSmall = false
        for (i in 0 until host.childCount) {
            val params = host.getChildAt(i).layoutParams
            val info = (params as? PercentLayoutSupport)?.layoutInfo ?: continue
            if (!info.applied) {
                info.preservedWidth = params.width
                info.preservedHeight = params.height
                info.applied = true
            }
            if (info.widthPercent >= 0) params.width = (width * info.widthPercent).toInt()
            if (info.heightPercent >= 0) params.height = (height * info.heightPercent).toInt()
            if (info.aspectRatio > 0) {
                if (info.widthPercent >= 0 && info.heightPercent < 0) params.height = (params.width / info.aspectRatio).toInt()
                if (info.heightPercent >= 0 && info.widthPercent < 0) params.width = (params.height * info.aspectRatio).toInt()
            }
        }
        for (i in 0 until host.childCount) {
            val child = host.getChildAt(i)
            if ((child.layoutParams as? PercentLayoutSupport)?.layoutInfo != null &&
                (child.measuredWidthAndState and View.MEASURED_STATE_TOO_SMALL) != 0
            ) {
                isMeasuredStateTooSmall = true
            }
        }
    }

    /** Gives every child back the size it had before the percent sizes. */
    fun restoreChildren() {
        for (i in 0 until host.childCount) {
            val params = host.getChildAt(i).layoutParams
            val info = (params as? PercentLayoutSupport)?.layoutInfo ?: continue
            if (info.applied) {
                params.width = info.preservedWidth
                params.height = info.preservedHeight
                info.applied = false
            }
        }
    }

    companion object {
        /** The percent sizes that the XML attributes give, or null when they give none. */
        @JvmStatic
        fun createLayoutInfo(context: Context, attrs: AttributeSet?): PercentLayoutInfo? {
            val a = context.obtainStyledAttributes(attrs, R.styleable.PercentLayout_Layout)
            try {
                val info = PercentLayoutInfo()
                info.widthPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_widthPercent, 1, 1, -1f)
                info.heightPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_heightPercent, 1, 1, -1f)
                info.aspectRatio = a.getFraction(R.styleable.PercentLayout_Layout_layout_aspectRatio, 1, 1, -1f)
                return if (info.widthPercent < 0 && info.heightPercent < 0 && info.aspectRatio < 0) null else info
            } finally {
                a.recycle()
            }
        }

        /** Reads width and height like the layout's own params, letting a percent child omit them. */
        @JvmStatic
        fun readBaseAttributes(params: ViewGroup.LayoutParams, a: TypedArray, widthAttr: Int, heightAttr: Int) {
            params.width = a.getLayoutDimension(widthAttr, 0)
            params.height = a.getLayoutDimension(heightAttr, 0)
        }
    }
}

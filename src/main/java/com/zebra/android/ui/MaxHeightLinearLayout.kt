/*
 * Lays children out as a LinearLayout but caps its measured height once maxHeight holds a positive
 * value. Setting the cap triggers a new layout pass so it takes effect immediately.
 */
package com.zebra.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class MaxHeightLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 控制最大高度的变量
     */
    var maxHeight: Int = Int.MAX_VALUE
        set(value) {
            field = value
            requestLayout() // 当最大高度变化时，请求重新布局
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val newHeightSpec =
            if (maxHeight != Int.MAX_VALUE && maxHeight > 0) { // 检查maxHeight是否已有效设置
                // The parent's height spec is replaced entirely, e.g. maxHeight 300 under an
                // EXACTLY 500 spec becomes AT_MOST 300, and the parent's own limit is no longer
                // passed on.
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
            } else {
                // Zero, a negative value or the default MAX_VALUE leaves the parent's spec as it
                // is.
                heightMeasureSpec
            }
        super.onMeasure(widthMeasureSpec, newHeightSpec) // 使用调整后的高度测量规格调用父类方法
    }
}

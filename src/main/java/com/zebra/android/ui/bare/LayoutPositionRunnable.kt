/*
 * Positions a target view inside a ZebraEmptyFullScreenView according to the current orientation.
 * In landscape it pins the target's top to the parent's top with a zero offset. Otherwise it
 * clears that top constraint and offsets the target by 70% of the screen height minus the target's
 * own height.
 */
package com.zebra.android.ui.bare

import android.content.res.Configuration
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import unnamed.ViewSizeUpdater

class LayoutPositionRunnable(
    private val parentView: ZebraEmptyFullScreenView,
    private val targetView: View
) : Runnable {
    override fun run() {
        if (parentView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ConstraintSet().apply {
                clone(parentView)
                connect(targetView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }.applyTo(parentView)
            ViewSizeUpdater.applyVerticalOffset(0, targetView)
        } else {
            ConstraintSet().apply {
                clone(parentView)
                clear(targetView.id, ConstraintSet.TOP)
            }.applyTo(parentView)
            // 按屏幕高度的70%计算
            val expectedHeight = parentView.resources.displayMetrics.heightPixels * 0.7
            // 实际高度需要减掉targetView自身的高度
            val actualHeight = expectedHeight - targetView.height
            // For example, on a 2000 px screen with a 300 px target, 1400.0 - 300 gives 1100.
            // toInt truncates any fraction, and a target taller than 70% of the screen gives a
            // negative offset.
            val height = actualHeight.toInt()

            ViewSizeUpdater.applyVerticalOffset(height, targetView)
        }
    }
}

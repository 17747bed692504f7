/*
 * Lays out an activity for tablets by narrowing the content's first child to the middle half of
 * the screen, and lets chosen views span the full content width. Only a weak reference to the
 * activity is kept, so both methods return early once it is gone.
 */
package com.zebra.android.common.util

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.lib.libCommon.LibCommonConfigManager
import java.lang.ref.WeakReference
import unnamed.ScreenMetrics
import unnamed.ViewSizeUpdater

class PadModeAdapter(activity: YtkActivity) {

    private val activityRef: WeakReference<ComponentActivity> = WeakReference(activity)

    /**
     * 将View边界调整为FullScreen，并视图内容需做偏移
     */
    fun makeViewFullScreenWidth(view: View, needTranslationX: Boolean) {
        adjustParentClipMode(view)

        val activity = activityRef.get() ?: return
        val contentView = activity.findViewById<FrameLayout>(android.R.id.content) ?: return

        val block = {
            val width = contentView.width
            ViewSizeUpdater.updateWidth(width, view)
            if (needTranslationX) {
                // With a content width of 1200, applyPadLayout's inset is 300 per side, so a left
                // shift of 1200/4 = 300 lines the widened view up with the content's left edge.
                view.translationX = -(width / 4).toFloat()
            }
        }
        if (contentView.width > 0) {
            block()
        } else {
            // A zero width means layout hasn't happened yet, so the update is posted to run after
            // it.
            contentView.post(block)
        }
    }

    /**
     * 调整父容器的ClipPadding
     */
    private fun adjustParentClipMode(view: View) {
        var parent = view.parent as? ViewGroup
        while (parent != null && parent.id != android.R.id.content) {
            parent.clipToPadding = false
            parent = parent.parent as? ViewGroup
        }
    }

    /**
     * 适配PadLayout
     */
    fun applyPadLayout() {
        val activity = activityRef.get() ?: return
        val contentView = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        contentView.setBackgroundResource(LibCommonConfigManager.getInstance().padConfig.backgroundResource)

        val child = contentView.getChildAt(0)
        // 边界各缩进总裁切的 1/4，子View宽度为总宽度的 1/2
        val sidePadding = ScreenMetrics.getScreenWidth("") / 4
        // The inset is added to the existing padding, so each further call widens it again.
        child.setPadding(
            child.paddingStart + sidePadding,
            child.paddingTop,
            child.paddingEnd + sidePadding,
            child.paddingBottom,
        )
    }
}

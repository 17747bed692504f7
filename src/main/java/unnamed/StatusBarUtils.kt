/*
 * Applies status bar settings to an activity: it reads the bar's height, stops the root content
 * view from fitting system windows, and sets the bar color either directly or through the
 * edge-to-edge helper.
 */
package unnamed

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeHelper

object StatusBarUtils {
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the framework has no dimen with this name, and the method
        // then returns 0 as the height.
        val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            return context.resources.getDimensionPixelSize(resourceId)
        }
        return 0
    }

    @JvmStatic
    fun disableFitsSystemWindows(activity: Activity) {
        // Returns quietly when the activity has no content frame.
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (contentView.childCount > 0) {
            // Only the first child of the content frame, the activity's root layout, is changed.
            val content = contentView.getChildAt(0) as ViewGroup?
            if (content != null) {
                content.fitsSystemWindows = false
            }
        }
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        // The window sets the color itself only when edge-to-edge is off; otherwise
        // EdgeToEdgeHelper.setStatusBarColor handles it.
        if (!EdgeToEdgeHelper.isEdgeToEdgeEnabled(activity)) {
            // The window draws its status bar color only when this flag is set, so the flag is
            // added before the color.
            activity.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window!!.statusBarColor = color
        } else {
            EdgeToEdgeHelper.setStatusBarColor(activity, color)
        }
    }

    @TargetApi(19)
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        val window: Window = activity.window
        // These flags lay content out behind the status bar with stable insets, so the transparent
        // bar set below shows the content underneath.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
}

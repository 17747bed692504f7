package com.vallenix.android.zebraenglish.activity.base

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Lays pages out edge to edge. The app does so where the system draws every window edge to edge:
 * Android 15 and later, for an app that targets it; elsewhere pages keep the system bars' own space.
 */
object EdgeToEdgeHelper {

    @JvmStatic
    fun isEdgeToEdgeEnabled(activity: Activity?): Boolean {
        activity ?: return false
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM
    }

    @JvmStatic
    fun isEdgeToEdge(activity: Activity?) = isEdgeToEdgeEnabled(activity)

    @JvmStatic
    fun isEnabled(activity: Activity?) = isEdgeToEdgeEnabled(activity)

    /** Lets the content draw behind the system bars, then shows the bars as config says. */
    @JvmStatic
    @JvmOverloads
    fun applyEdgeToEdge(activity: Activity, config: EdgeToEdgeConfig, source: InsetsSource = InsetsSource.CODE) {
        val window = activity.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        applyConfig(activity, config)
    }

    /** Shows or hides the system bars and sets the status bar's icon colour, as config says. */
    @JvmStatic
    fun applyConfig(activity: Activity, config: EdgeToEdgeConfig) {
        val window = activity.window ?: return
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = config.lightStatusBar
        when (config.mode) {
            DisplayMode.DEFAULT, DisplayMode.IMMERSIVE_STATUS_BAR -> controller.show(WindowInsetsCompat.Type.systemBars())
            DisplayMode.FULL_SCREEN_HIDE_STATUS_BAR -> {
                controller.hide(WindowInsetsCompat.Type.statusBars())
                controller.show(WindowInsetsCompat.Type.navigationBars())
            }
            DisplayMode.FULL_SCREEN_HIDE_ALL -> {
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window?.statusBarColor = color
    }

    /** Calls block with the system bars' insets each time the view gets window insets. */
    @JvmStatic
    fun doOnApplyWindowInsets(view: View, block: (View, Insets) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            block(v, insets.getInsets(WindowInsetsCompat.Type.systemBars()))
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Pads the view by the system bars (the top one only when top), then lets block adjust the
     * padding.
     */
    @JvmStatic
    fun applyEdgeToEdgePadding(view: View, top: Boolean, block: (View, Insets) -> Unit) {
        val start = Insets.of(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        doOnApplyWindowInsets(view) { v, bars ->
            v.setPadding(start.left + bars.left, start.top + if (top) bars.top else 0, start.right + bars.right, start.bottom + bars.bottom)
            block(v, bars)
        }
    }
}

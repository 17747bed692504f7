/*
 * Decides once per process whether the device counts as a tablet, using two stored overrides, the
 * physical screen diagonal and the screen layout class. The overrides and threshold are read from
 * SharedPreferences when the object is first touched. isPad caches its first answer, so later
 * changes to these vars don't alter it.
 */
package com.zebra.android.common.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.view.WindowManager
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.AppContext

object DeviceHelper {

    // 使用lazy初始化，系统启动后不变的值
    private val isPadLazy = lazy {
        // forcePhone is checked first and wins if both overrides are set.
        when {
            forcePhone -> false
            forcePad -> true
            else -> {
                // 计算屏幕尺寸
                val diagonalSize = computeDiagonalSize()
                
                // A 6.5-inch diagonal against the default threshold of 7 is a phone whatever the
                // layout; a 10-inch one still needs the marker or a layout class of LARGE or
                // above.
                diagonalSize >= padThreshold && (
                    AppContext.getApplication().resources?.configuration?.toString()?.contains("hw-magic-windows") == true
                    || (AppContext.getApplication().resources.configuration.screenLayout
                        and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
                )
            }
        }
    }

    val sharedPrefs: SharedPreferences
        get() = AppContext.getApplication().getSharedPreferences("device_helper.pref", Context.MODE_PRIVATE)

    var padThreshold: Float = sharedPrefs.getFloat("libcommon.pad.threshold", 7F)

    var forcePhone = sharedPrefs.getBoolean("libcommon.ispad.forcephone", false)

    var forcePad = sharedPrefs.getBoolean("libcommon.ispad.forcepad", false)

    val isPad get() = isPadLazy.value

    private fun computeDiagonalSize(): Double {
        val display = AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE)
                as? WindowManager ?: return 0.0

        val displayMode = display.defaultDisplay.mode
        val physicalWidth = displayMode.physicalWidth
        val physicalHeight = displayMode.physicalHeight
        val displayMetrics = AppContext.getApplication().resources.displayMetrics

        // Physical pixels divided by dpi give inches: 1600x2560 at 320 dpi is 5 by 8, so the
        // diagonal is about 9.43.
        return sqrt(
            (physicalWidth / displayMetrics.xdpi).toDouble().pow(2) +
                    (physicalHeight / displayMetrics.ydpi).toDouble().pow(2)
        )
    }
}

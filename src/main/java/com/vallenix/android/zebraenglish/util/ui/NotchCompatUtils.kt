/*
 * Measures the notch height once per process and caches it in notchHeight, where -1 means not yet
 * measured. The measurement is posted to the main thread, so callers read the value later, not on
 * return.
 */
package com.vallenix.android.zebraenglish.util.ui

import android.app.Activity
import unnamed.AppContextUtils
import unnamed.TreeLogger
import unnamed.NotchDetector
import unnamed.LambdaRunnable

/**
 * 刘海屏适配策略
 */

object NotchCompatUtils {

    @JvmField
    var notchHeight = -1

    @JvmStatic
    fun fitNotch(activity: Activity) {
        // Calls made before the posted block runs still see -1, and each one posts another
        // measurement.
        if (notchHeight < 0) {
            AppContextUtils.postOnMain(LambdaRunnable {
                notchHeight = try {
                    val wm = NotchDetector.getInstance()
                    val window = activity.window
                    if (wm.parser == null) {
                        wm.initParser()
                    }
                    // A parser that is still null after initParser yields 0, as does any
                    // Throwable. That 0 is cached, so fitNotch does not measure again.
                    wm.parser?.measure(window) ?: 0
                } catch (e: Throwable) {
                    TreeLogger.logTag.also {
                        it.tag("NotchCompatUtils")
                        it.error(e)
                    }
                    0
                }
            })
        }
    }

}

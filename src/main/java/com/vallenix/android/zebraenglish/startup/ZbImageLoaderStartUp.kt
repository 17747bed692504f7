/*
 * Prepares GlideHelper and Glide on the main thread after crash, privacy and crash-clean startup.
 * It gives GlideHelper the application context and fills in the screen width and height from the
 * default display when either is still zero. Both steps happen before GlideHelper.getInstance is
 * called, and only then is Glide's memory category set.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import unnamed.AppContext
import unnamed.GlideHelper

class ZbImageLoaderStartUp : AndroidStartup<Any>() {
    override fun callCreateOnMainThread(): Boolean = true

    override fun dependenciesByName() = listOf(
        CrashEndAnchorStartup::class.java.name,
        PrivacyHandlerStartUp::class.java.name,
        CrashCleanStartUp::class.java.name,
    )

    override fun create(context: Context): Any? {
        val appContext = AppContext.applicationContext()
        val memoryCategory = MemoryCategory.NORMAL
        GlideHelper.appContext = appContext
        // 屏幕尺寸未获取时从 WindowManager 读取
        if (GlideHelper.screenWidth == 0 || GlideHelper.screenHeight == 0) {
            try {
                val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // defaultDisplay width and height are deprecated display-size getters. A failure
                // only prints a stack trace and leaves any value not yet assigned unchanged,
                // possibly zero.
                GlideHelper.screenWidth = windowManager.defaultDisplay.width
                GlideHelper.screenHeight = windowManager.defaultDisplay.height
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 初始化单例实例
        GlideHelper.getInstance()
        val glide = Glide.get(appContext)
        // NORMAL keeps Glide's default memory cache and bitmap pool sizes, a multiplier of 1.
        glide.setMemoryCategory(memoryCategory)
        return null
    }
}

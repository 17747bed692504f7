/*
 * Looks up the IInitYtkConfig service through RouterServiceLocator and installs its three
 * delegates: the app and crash delegates on LogManager and the comment delegate on CacheSingleton.
 * Each install is guarded by its own static flag, so a second run of create leaves the delegates
 * and crash handler that are already in place untouched. The crash branch also makes a
 * CrashHandler the process-wide default uncaught exception handler.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.vallenix.android.zebraenglish.module.config.IInitYtkConfig
import com.vallenix.android.zebraenglish.startup.anchor.SingularityAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import unnamed.CacheSingleton
import unnamed.CrashHandler
import unnamed.LogManager
import unnamed.RouterServiceLocator

/**
 * init ytk app, crash and comment delegates
 */
class InitYtkStartUp : AndroidStartup<Any>() {

    override fun create(context: Context): Any? {
        // A missing route stops startup with IllegalStateException instead of continuing without
        // delegates, and the cast below throws ClassCastException if the service has another type.
        val service = RouterServiceLocator.findConfig("/IInitYtkConfig/IInitYtkConfig")
            ?: throw IllegalStateException("path:/IInitYtkConfig/IInitYtkConfig has no service")
        val config = service as IInitYtkConfig

        val ytkAppDelegate = config.ytkAppDelegate
        if (!LogManager.appDelegateSet) {
            LogManager.getInstance().appDelegate = ytkAppDelegate
            LogManager.appDelegateSet = true
        }

        val ytkCrashDelegate = config.ytkCrashDelegate
        if (!LogManager.crashDelegateSet) {
            LogManager.getInstance().crashDelegate = ytkCrashDelegate
            if (CrashHandler.instance == null) {
                synchronized(CrashHandler::class.java) {
                    if (CrashHandler.instance == null) {
                        CrashHandler.instance = CrashHandler()
                    }
                }
            }
            // install the crash handler, keeping the previous default handler
            val crashHandler = CrashHandler.instance!!
            // Captured before the replacement on the next line; with the two lines swapped,
            // CrashHandler would record itself as its own previous handler.
            crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
            LogManager.crashDelegateSet = true
        }

        val ytkCommentDelegate = config.ytkCommentDelegate
        if (!CacheSingleton.initialized) {
            CacheSingleton.getInstance().commentDelegate = ytkCommentDelegate
            CacheSingleton.initialized = true
        }
        return null
    }

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun dependenciesByName(): List<String>? {
        return listOf(
            SingularityAnchorStartup::class.java.name,
            UnsealSysApiStartUp::class.java.name,
        )
    }

}

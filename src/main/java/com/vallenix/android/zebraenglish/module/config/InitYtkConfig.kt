/*
 * Provides three delegate objects, a log delegate, cache options and a log callback, through
 * IInitYtkConfig. Each delegate is created on first access. The class is registered under a router
 * path so it can be looked up by that path.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.CacheSingleton
import unnamed.LogManager

@Route(path = "/IInitYtkConfig/IInitYtkConfig")
class InitYtkConfig : IInitYtkConfig {

    override val ytkAppDelegate: LogManager.LogDelegate by lazy {
        YtkAppDelegateImpl()
    }
    override val ytkCommentDelegate: CacheSingleton.Options by lazy {
        YtkCommentDelegateImpl()
    }
    override val ytkCrashDelegate: LogManager.LogCallback by lazy {
        YtkCrashDelegateImpl()
    }

    /**
     * Does nothing, because the delegates are built lazily rather than here.
     */
    override fun init(context: Context?) = Unit
}

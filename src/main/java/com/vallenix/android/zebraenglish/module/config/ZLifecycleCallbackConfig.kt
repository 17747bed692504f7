/*
 * Each call passes a fixed key and default to the config service's switch manager for the finished
 * and cancelled states, and the only pending action builds a common callback from the splash
 * service.
 */
package com.vallenix.android.zebraenglish.module.config

import com.zebra.biz.splash.SplashServiceApi
import com.zebra.service.config.ConfigServiceApi
import unnamed.FragmentLifecycleCallbacks
import unnamed.PendingActionQueue

/**
 * 1. 开始Activity生命周期监听的创建
 */
class ZLifecycleCallbackConfig : PendingActionQueue {
    override fun isFinished(): Boolean {
        return ConfigServiceApi.switchManager.b("class.inclass.mainclass.base.needhidenavigation", true)
    }

    override fun isCancelled(): Boolean {
        return ConfigServiceApi.switchManager.c("libCommon.useNewBundleClassLoaderFix", false)
    }

    /**
     * The list holds one lambda, so the callback is created only when a consumer invokes it.
     */
    override fun getPendingActions(): List<() -> FragmentLifecycleCallbacks> {
        return listOf { SplashServiceApi.createCommonCallback() }
    }
}

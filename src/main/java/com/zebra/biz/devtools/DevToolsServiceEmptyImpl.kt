/*
 * Implements DevToolsService as a no-op: actions do nothing, debug flags read false, the JSON is
 * null and the player config is empty.
 */
package com.zebra.biz.devtools

import android.app.Application
import android.content.Context
import unnamed.ServiceLocator

/**
 * [DevToolsService] 的空实现。
 */
class DevToolsServiceEmptyImpl : DevToolsService {
    override fun init(context: Context?) {
    }

    override fun debugWindowEnabled(): Boolean = false

    override fun isSafeToastEnabled(): Boolean = false

    override fun provideCountryRegionJson(): String? = null

    override val debugChinaCodeEnabled: Boolean
        get() = false

    override fun setDebugWindowEnabled(enable: Boolean) {
    }

    override val debugQuizEnabled: Boolean
        get() = false

    override fun initVgoDebugKit(app: Application) {
    }

    override val debugPlayerConfig: Map<String, Boolean> = emptyMap()

    /**
     * Unlike the other flags, asks ServiceLocator for an IDevToolsStrategy on every read and
     * defaults to true when none is found.
     */
    override val reviewModeFeatureEnabled: Boolean
        get() = ServiceLocator.get(IDevToolsStrategy::class.java)?.defaultReviewModeEnabled ?: true
}

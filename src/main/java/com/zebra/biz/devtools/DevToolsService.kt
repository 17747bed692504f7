package com.zebra.biz.devtools

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The developer tools: debug flags and their overrides, the debug window and the shake-to-open
 * debug kit. Outside the online environment the app's implementation serves it; online, the empty
 * one.
 */
interface DevToolsService : IProvider {
    val debugChinaCodeEnabled: Boolean
    val debugQuizEnabled: Boolean
    val debugPlayerConfig: Map<String, Boolean>
    val reviewModeFeatureEnabled: Boolean

    fun debugWindowEnabled(): Boolean

    fun isSafeToastEnabled(): Boolean

    fun provideCountryRegionJson(): String?

    fun setDebugWindowEnabled(enable: Boolean)

    fun initVgoDebugKit(app: Application)

    object DefaultServiceHolder {
        val defaultService: DevToolsService = DevToolsServiceEmptyImpl()
    }
}

/*
 * Picks one DevToolsService implementation on first access and forwards every member to it. The
 * property getters read through to the delegate on each access rather than caching values.
 */
package com.zebra.biz.devtools

import android.app.Application
import android.content.Context
import com.zebra.android.common.util.DeviceUtils
import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator

/**
 * 调试服务 API：非线上环境使用 [DevToolsService] 的默认实现；
 * 其余情况经 ServiceLocator 获取，未注册则由 [ServiceFallbackFactory] 提供兜底实现。
 */
object DevToolsServiceApi : DevToolsService {

    /**
     * Chosen once at object initialization. If DeviceUtils is initialized and its environment's
     * isNotOnline() returns false, the built-in default service is used. Otherwise, including when
     * DeviceUtils is not yet initialized, the locator result or a fallback is used, and that
     * choice is never revisited.
     */
    private val delegate: DevToolsService = if (DeviceUtils.isInitialized() && !DeviceUtils.getInstance().environment.isNotOnline()) {
        DevToolsService.DefaultServiceHolder.defaultService
    } else {
        ServiceLocator.get(DevToolsService::class.java)
            ?: ServiceFallbackFactory.createFallback(DevToolsService::class.java)
    }

    override fun init(context: Context?) = delegate.init(context)

    override fun debugWindowEnabled(): Boolean = delegate.debugWindowEnabled()

    override fun isSafeToastEnabled(): Boolean = delegate.isSafeToastEnabled()

    override fun provideCountryRegionJson(): String? = delegate.provideCountryRegionJson()

    override val debugChinaCodeEnabled: Boolean
        get() = delegate.debugChinaCodeEnabled

    override fun setDebugWindowEnabled(enable: Boolean) = delegate.setDebugWindowEnabled(enable)

    override val debugQuizEnabled: Boolean
        get() = delegate.debugQuizEnabled

    override fun initVgoDebugKit(app: Application) = delegate.initVgoDebugKit(app)

    override val debugPlayerConfig: Map<String, Boolean>
        get() = delegate.debugPlayerConfig

    override val reviewModeFeatureEnabled: Boolean
        get() = delegate.reviewModeFeatureEnabled
}

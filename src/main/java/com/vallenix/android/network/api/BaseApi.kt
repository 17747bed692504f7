package com.vallenix.android.network.api

import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppConstants
import unnamed.HostSet
import unnamed.NetworkTools
import unnamed.ParcelFactory

abstract class BaseApi<S : Any> {

    // api 访问 host 的初始化状态检查
    private val isHostInitialized = AtomicBoolean(false)

    // service 对象
    private lateinit var _service: S

    val service: S
        @Synchronized get() {
            // compareAndSet makes sure the host listener is registered at most once for this instance.
            if (isHostInitialized.compareAndSet(false, true)) {
                initHost(hostSetup)
            }
            // _service is assigned only inside the onHostChange callback, so that callback must have
            // run by now or reading it throws; it is read on each call, so a host change takes effect.
            return _service
        }

    /** This API, as callers that reach its service through the client read it. */
    val client: BaseApi<S>
        get() = this

    private fun initHost(block: AppConstants.Builder.() -> Unit) {
        AppConstants.Builder().apply(block).build().also {
            // host 变化时按当前的 host 集合重新创建 service
            it.onHostChange = ParcelFactory { _ ->
                _service = createService(rootUrl(it.currentSet()))
            }
            NetworkTools.getHostChangeListener().register(it)
        }
    }

    // 子类如果需要做一些定制化处理可以重载
    abstract fun createService(rootUrl: String): S
    abstract val hostSetup: AppConstants.Builder.() -> Unit
    abstract val hostName: String

    private fun rootUrl(hostSet: HostSet) =
        "https://" +
            hostSet.resolve(hostName)
}

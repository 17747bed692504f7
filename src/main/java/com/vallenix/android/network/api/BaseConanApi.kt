/*
 * Gives BaseApi subclasses the HOST_CONAN host name and a host setup that calls useConanHost.
 */
package com.vallenix.android.network.api

import unnamed.AppConstants

abstract class BaseConanApi<S : Any> : BaseApi<S>() {
    // 默认使用 Conan 的 host 设置
    override val hostName = AppConstants.HOST_CONAN
    override val hostSetup: AppConstants.Builder.() -> Unit = {
        useConanHost()
    }
}

/*
 * Static entry point that resolves the registered ConfigService once, when this object is first
 * used, and forwards switch reads and init to it.
 */
package com.zebra.service.config

import android.content.Context
import unnamed.ServiceLocator
import unnamed.SwitchConfig

/**
 * 开关管理Service 统一代理入口
 */
object ConfigServiceApi {

    /**
     * A null lookup result throws on first use of this object.
     */
    private val delegate = (ServiceLocator.d("/config/ConfigService")
        ?: throw IllegalStateException("path:/config/ConfigService has no service")) as ConfigService

    @JvmStatic
    val switchManager: SwitchConfig
        get() = delegate.switchManager

    @JvmStatic
    fun init(context: Context?) {
        delegate.init(context)
    }

}

/*
 * Supplies the live-base module with fixed flags, a tenant id and one remotely switched boolean,
 * registered by router path so the module can fetch it.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.android.biz.liveBase.config.ILiveBaseConfig
import com.zebra.service.config.ConfigServiceApi

@Route(path = "/ILiveBaseConfig/ILiveBaseConfig")
class LiveBaseConfig : ILiveBaseConfig {

    override fun init(context: Context?) {}

    /**
     * Radio chat is disabled unconditionally.
     */
    override val enableRadioChat: Boolean
        get() = false

    override val engineUserConfigTenantId: Int
        get() = ENGINE_USER_CONFIG_TENANT_ID

    override fun getUseContentMd5Compare(): Boolean {
        // The switch is read on each call, with true as the fallback when it has no value.
        return ConfigServiceApi.switchManager.getBoolean("1vn.keynote.useContentMd5Compare", true)
    }

    companion object {
        /**
         * Exposed as a public constant, so other code can read the same tenant id without an
         * instance.
         */
        const val ENGINE_USER_CONFIG_TENANT_ID = 200
    }
}

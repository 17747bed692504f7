package com.zebra.android.biz.liveBase.config

import com.alibaba.android.arouter.facade.template.IProvider

/** The app's settings for the live-class base module. */
interface ILiveBaseConfig : IProvider {
    val enableRadioChat: Boolean

    val engineUserConfigTenantId: Int

    fun getUseContentMd5Compare(): Boolean
}

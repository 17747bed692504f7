package com.zebra.android.lib.rawRes.config

import com.alibaba.android.arouter.facade.template.IProvider

/** The app's settings for preloading raw resources. */
interface IRawResConfig : IProvider {
    fun shouldPreLoadHighUseFirst(): Boolean
}

/*
 * Registers the share config under the shared route path. Its init does nothing, it exposes no
 * OverseaShareConfig, and it creates one DefaultDouyinShareConfig per instance.
 */
package com.zebra.android.service.zebraShare.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.DouyinShareConfig
import unnamed.OverseaShareConfig

@Route(path = IZebraShareConfig.PATH)
class ZebraShareConfig : IZebraShareConfig {
    class DefaultDouyinShareConfig : DouyinShareConfig
    override fun init(context: Context?) {
    }

    override val overseaShareConfig: OverseaShareConfig? = null
    override val douyinShareConfig: DouyinShareConfig = DefaultDouyinShareConfig()
}

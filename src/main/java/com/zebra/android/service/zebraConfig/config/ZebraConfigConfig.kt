/*
 * Provides an IZebraConfigConfig at the router path ZebraConfigConfigLookup resolves; init ignores
 * its possibly null context.
 */
package com.zebra.android.service.zebraConfig.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/IZebraConfigConfig/IZebraConfigConfig")
class ZebraConfigConfig : IZebraConfigConfig {
    override fun init(context: Context?) {

    }
}

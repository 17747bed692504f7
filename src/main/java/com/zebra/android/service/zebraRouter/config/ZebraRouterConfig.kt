/*
 * Routable router configuration whose init does nothing and whose isAccountSwitching is always
 * false.
 */
package com.zebra.android.service.zebraRouter.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/IZebraRouterConfig/IZebraRouterConfig")
class ZebraRouterConfig : IZebraRouterConfig {
    override fun init(context: Context?) {

    }

    override val isAccountSwitching = false
}

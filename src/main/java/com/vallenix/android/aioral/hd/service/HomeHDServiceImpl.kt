/*
 * Registered with ARouter under the route path, it overrides both home-activity lookups to report
 * HomeHDActivity.
 */
package com.vallenix.android.aioral.hd.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.aioral.hd.activity.HomeHDActivity
import com.zebra.pedia.home.service.HomeServiceImpl

@Route(path = "/homeService___device_hd" + "/HomeService")
class HomeHDServiceImpl: HomeServiceImpl() {
    override fun getHomeActivityClass(): Class<*> {
        return HomeHDActivity::class.java
    }

    /**
     * A literal string, so renaming HomeHDActivity leaves this out of sync.
     */
    override fun getHomeActivitySimpleName(): String {
        return "HomeHDActivity"
    }
}

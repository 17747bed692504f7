package com.vallenix.android.aioral.hd.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.aioral.hd.activity.HomeHDActivity
import com.zebra.pedia.home.service.HomeServiceImpl
import com.zebra.service.webapp.WebAppServiceApi

@Route(path = "/homeService___device_hd" + "/HomeService")
class HomeHDServiceImpl: HomeServiceImpl() {
    override fun doColdBootJobs() {
        // Base cold-boot jobs run first, then the web app config (the tablet tabs' pages) is loaded.
        super.doColdBootJobs()

        WebAppServiceApi.getWebAppManager().checkResources()
    }

    override fun getHomeActivityClass(): Class<*> {
        return HomeHDActivity::class.java
    }

    override fun getHomeActivitySimpleName(): String {
        // Must match the simple name of HomeHDActivity, which getHomeActivityClass returns.
        return "HomeHDActivity"
    }
}

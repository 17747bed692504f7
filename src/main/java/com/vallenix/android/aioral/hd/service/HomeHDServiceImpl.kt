package com.vallenix.android.aioral.hd.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.aioral.hd.activity.HomeHDActivity
import com.vallenix.android.zebraenglish.webapp.TabContentRefresher
import com.zebra.pedia.home.service.HomeServiceImpl
import com.zebra.service.webapp.WebAppServiceApi

@Route(path = "/homeService___device_hd" + "/HomeService")
class HomeHDServiceImpl: HomeServiceImpl() {
    override fun doColdBootJobs() {
        // Base cold-boot jobs run first, before the tab refresher is initialized.
        super.doColdBootJobs()

        TabContentRefresher.init(WebAppServiceApi.getWebAppManager(), null, 3)
    }

    override fun getHomeActivityClass(): Class<*> {
        return HomeHDActivity::class.java
    }

    override fun getHomeActivitySimpleName(): String {
        // Must match the simple name of HomeHDActivity, which getHomeActivityClass returns.
        return "HomeHDActivity"
    }
}

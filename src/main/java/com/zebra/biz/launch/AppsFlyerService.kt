package com.zebra.biz.launch

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.RouterServiceLocator

/**
 * The install-attribution service (the AppsFlyer SDK in the stores' builds), found through the router:
 * started once the privacy agreement is through, told of purchases that web pages report.
 */
interface AppsFlyerService : IProvider {
    fun init(application: Application, userId: Int)

    fun logPurchase(skuId: String, revenue: Float, currency: String, eventName: String)

    companion object {
        /** Null in builds without the service. */
        val instance: AppsFlyerService?
            get() = RouterServiceLocator.getService(AppsFlyerService::class.java)
    }
}

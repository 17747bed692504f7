package com.vallenix.android.zebraenglish.webapp

import com.zebra.biz.launch.AppsFlyerService
import unnamed.ServiceLocator2

private object AppsFlyerServiceProvider : () -> AppsFlyerService? {
    /**
     * Nullable result; callers must handle a missing service.
     */
    override fun invoke(): AppsFlyerService? {
        return ServiceLocator2.getService(AppsFlyerService::class.java)
    }

}

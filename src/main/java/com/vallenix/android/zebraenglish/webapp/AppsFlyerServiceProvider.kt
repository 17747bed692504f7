/*
 * Each invocation looks the service up from the router locator again, and the result may be null.
 */
package com.vallenix.android.zebraenglish.webapp

import com.zebra.biz.launch.AppsFlyerService
import unnamed.RouterServiceLocator

private object AppsFlyerServiceProvider : () -> AppsFlyerService? {
    override fun invoke(): AppsFlyerService? {
        return RouterServiceLocator.getService(AppsFlyerService::class.java)
    }

}

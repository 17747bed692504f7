/*
 * Decides off the main thread whether to initialize the X5 WebView SDK. It proceeds only when the
 * user has agreed to privacy and X5 is enabled, either by the saved switch config or by both
 * combine-web-app switches together. Otherwise it resets the saved X5 permission and logs the
 * three inputs.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.vallenix.android.zebraenglish.mathwebview.config.X5WebViewSwitchConfig
import com.vallenix.android.zebraenglish.startup.anchor.SwitchEndAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import com.zebra.service.privacy.PrivacyServiceApi
import com.zebra.service.webapp.WebAppServiceApi
import unnamed.AppContext
import unnamed.LogFactory
import unnamed.X5InitLogger
import unnamed.X5WebViewHost

class X5StartUp : AndroidStartup<Any>() {
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): MutableList<String> {
        return mutableListOf(
            SwitchEndAnchorStartup::class.java.name,
            PrivacyHandlerStartUp::class.java.name,
            SwitchStartUp::class.java.name,
        )
    }

    override fun create(context: Context): Any? {
        val agreed = PrivacyServiceApi.userPrivacyAgreed()
        val switchConfig: X5WebViewSwitchConfig? =
            WebAppServiceApi.x5WebViewSwitchConfigHelper.loadX5WebViewEnablePermission()
        val enableX5 = WebAppServiceApi.useCombineWebAppBySwitch && WebAppServiceApi.useX5InCombineWebAppBySwitch

        // Example: agreed true, saved enableX5 null and both switches true give enableX5 true, so
        // init runs. agreed false always skips, whatever the switches say.
        if (!agreed || (switchConfig?.enableX5 != true && !enableX5)) {
            WebAppServiceApi.x5WebViewSwitchConfigHelper.resetX5WebViewEnablePermission()
            LogFactory.forBizTag(X5InitLogger())
                .verbose( "init: x5 not enabled，$agreed, ${switchConfig?.enableX5}, $enableX5")
            return null
        }
        LogFactory.forBizTag(X5InitLogger()).verbose( "init: x5 enabled")
        WebAppServiceApi.zebraX5Sdk.init(AppContext.applicationContext())
        // The flag is set only after init returns, so an exception from init propagates and leaves
        // it unset.
        X5WebViewHost.inited = true
        return null
    }
}

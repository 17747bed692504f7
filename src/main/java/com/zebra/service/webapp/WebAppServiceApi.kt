package com.zebra.service.webapp

import com.jaltelix.SwitchConsts
import com.vallenix.android.zebraenglish.mathwebview.config.X5WebViewSwitchProvider
import com.vallenix.android.zebraenglish.webapp.TabContentRefresher
import com.vallenix.android.zebraenglish.webapp.WebAppManager
import com.zebra.service.config.ConfigServiceApi
import java.io.File
import unnamed.AppContext
import unnamed.EncyclopediaCacheStorage
import unnamed.WebAppFileInterceptor
import unnamed.WebAppRouterAbility
import unnamed.WebAppStackAbility
import unnamed.X5SwitchProvider

/**
 * The web app service: the web app containers, their switches and the X5 engine. Members that
 * callers read both as properties and through getters have both forms.
 */
object WebAppServiceApi {

    val x5WebViewSwitchConfigHelper: X5SwitchProvider
        get() = X5WebViewSwitchProvider.INSTANCE

    val useCombineWebAppBySwitch: Boolean
        get() = SwitchConsts.useCombineWebAppSwitch.value

    val useX5InCombineWebAppBySwitch: Boolean
        get() = SwitchConsts.useX5InCombineSwitch.value

    val allUrlCanUseX5BySwitch: Boolean
        get() = SwitchConsts.allUrlCanUseX5Switch.value

    private val x5Sdk = ZebraX5Sdk()

    val zebraX5Sdk: ZebraX5Sdk
        @JvmName("zebraX5Sdk") get() = x5Sdk

    fun getZebraX5Sdk(): ZebraX5Sdk = x5Sdk

    /** Whether web app pages may offer sharing. */
    fun getAllowWebappShare(): Boolean =
        ConfigServiceApi.switchManager.getBoolean("webapp.allowWebappShare", true)

    /** The downloaded resources of the web app pages, in the app's cache folder. */
    val h5WebAppCacheStorage: EncyclopediaCacheStorage by lazy {
        EncyclopediaCacheStorage(File(AppContext.getContext().cacheDir, "h5webapp").absolutePath)
    }

    val webAppFileInterceptor: WebAppFileInterceptor
        @JvmName("webAppFileInterceptor") get() = WebAppFileInterceptor.instance

    fun getWebAppFileInterceptor(): WebAppFileInterceptor = WebAppFileInterceptor.instance

    /** The web app pages' router ability: asks the parent lock before a page opens. */
    fun createWebAppPageRouterAbility(): WebAppRouterAbility = object : WebAppRouterAbility {}

    /** The web app stack's ability (see WebAppStackAbility). */
    fun createWebAppStackAbility(): WebAppStackAbility = object : WebAppStackAbility {}

    /** The web app manager: page entry URLs from the server's web app config, and H5 resource downloads. */
    val webAppManager: TabContentRefresher
        @JvmName("webAppManager") get() = WebAppManager

    fun getWebAppManager(): TabContentRefresher = WebAppManager
}

package com.zebra.service.webapp

import com.jaltelix.SwitchConsts
import com.vallenix.android.zebraenglish.mathwebview.config.X5WebViewSwitchProvider
import com.vallenix.android.zebraenglish.webapp.TabContentRefresher
import com.vallenix.android.zebraenglish.webapp.WebAppManager
import com.vallenix.android.zebraenglish.webapp.WebAppStack
import com.vallenix.android.zebraenglish.webapp.IWebAppStack
import com.zebra.android.common.base.YtkActivity
import com.zebra.service.account.AccountServiceApi
import com.vallenix.android.zebraenglish.account.data.Profile
import com.zebra.service.config.ConfigServiceApi
import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.webapp.combine.CombineFullyTransparentWebAppView
import com.vallenix.android.zebraenglish.webapp.combine.CombineTranslucentWebAppView
import com.vallenix.android.zebraenglish.webapp.combine.CombineWebAppView
import com.vallenix.android.zebraenglish.webapp.data.TranslucentConfig
import com.vallenix.android.zebraenglish.webapp.fragment.FullyTransparentWebAppView
import com.vallenix.android.zebraenglish.webapp.fragmentcombine.SystemWebViewProxy
import java.io.File
import unnamed.AppContext
import unnamed.FreeLessonTips
import unnamed.CombineWebViewCallbacks
import unnamed.CombineWebViewConfig
import unnamed.EncyclopediaCacheStorage
import unnamed.PageFileChooser
import unnamed.WebAppContractView
import unnamed.WebAppFragmentAbility
import unnamed.WebAppFileInterceptor
import unnamed.WebAppRouterAbility
import unnamed.WebAppStackAbility
import unnamed.WebViewChooserFactory
import unnamed.WebViewBridge
import unnamed.WebViewImageChooser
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

    /** A stack of web app pages over the activity, in the view with id webAppId (-1: the activity's content). */
    fun createWebAppStack(activity: YtkActivity, webAppId: Int = -1, useMathResourceDir: Boolean = false): IWebAppStack =
        WebAppStack.WebAppStackCreator.create(activity, webAppId, useMathResourceDir)

    /** The web app stack's ability (see WebAppStackAbility). */
    fun createWebAppStackAbility(): WebAppStackAbility = object : WebAppStackAbility {}

    /** The web app manager: page entry URLs from the server's web app config, and H5 resource downloads. */
    val webAppManager: TabContentRefresher
        @JvmName("webAppManager") get() = WebAppManager

    fun getWebAppManager(): TabContentRefresher = WebAppManager

    /** The web app page's ability (see WebAppFragmentAbility): the page's profile and free-lesson events act as the legacy bridge's. */
    fun createWebAppFragmentAbility(): WebAppFragmentAbility = object : WebAppFragmentAbility {
        override fun updateProfile(profile: Profile) = AccountServiceApi.userLogic.setProfile(profile)

        override fun setFreeLessonTipsShown(subject: Int) = FreeLessonTips.markShown(subject)
    }

    /** The page container's ability: native:// links go to the app's router, files are picked through the system. */
    fun createBaseWebAppFragmentAbility(): WebViewChooserFactory = object : WebViewChooserFactory {
        override fun handleUrl(url: String?): Boolean = ZebraActivityRouter.routeWithEmptyExtra(url)

        override fun useEmptyVideoPoster(): Boolean =
            ConfigServiceApi.switchManager.getBoolean("android.webapp.useEmptyVideoPoster", true)

        override fun createFragmentWebViewImageChooser(fragment: Fragment, multiple: Boolean): WebViewImageChooser =
            PageFileChooser(fragment)
    }

    /** The resources that the web app config lists for download, whose loads the pages report as preload hits. */
    fun getPreDownloadResourceList(): List<String> = WebAppManager.getResourceList()

    /**
     * The views of a page in a plain web view: the one page view there is for it, the fully
     * transparent one (a page that is not see-through draws its own background in it).
     */
    fun createBaseWebAppView(inflater: LayoutInflater, translucentConfig: TranslucentConfig): WebAppContractView =
        FullyTransparentWebAppView(inflater)

    /**
     * The views of a page in the combine web view: the fully transparent one for a fully transparent
     * page, the translucent one for a page with see-through blocks, else the page under a title bar.
     */
    fun createCombineWebAppView(
        inflater: LayoutInflater,
        translucentConfig: TranslucentConfig,
        config: CombineWebViewConfig,
        callbacks: CombineWebViewCallbacks,
        useX5: Boolean,
    ): WebAppContractView =
        if (translucentConfig.fullyTransparent) {
            CombineFullyTransparentWebAppView(inflater, translucentConfig, config, callbacks, useX5)
        } else if (translucentConfig.translucentBlockRatio > 0 || translucentConfig.hdTranslucentBlockRatio > 0) {
            CombineTranslucentWebAppView(inflater, translucentConfig, config, callbacks, useX5)
        } else {
            CombineWebAppView(inflater, config, callbacks, useX5)
        }

    /** The web view of a combine page (the system one; the X5 engine is not built here). */
    fun createWebViewProxy(context: Context, useX5: Boolean): WebViewBridge = SystemWebViewProxy(context)
}

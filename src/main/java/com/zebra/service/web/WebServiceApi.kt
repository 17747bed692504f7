package com.zebra.service.web

import android.app.Activity
import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivityAbility
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.common.base.YtkActivity
import com.zebra.service.config.ConfigServiceApi
import unnamed.FeatureSwitchReader
import unnamed.ImageActionHelper
import unnamed.ShareService
import unnamed.SubscribeMsgHandler
import unnamed.WeChatSubscribeHandler
import unnamed.WebPageRouterAbility
import unnamed.WeakActivityLauncher
import unnamed.WebViewImageChooser
import unnamed.ZebraWebViewClientAbility

/** The web page service: what the share-able web page and its routes are built from. */
object WebServiceApi {

    /** The share-able web page's ability: account, share, coins, error reports and its bridge. */
    fun createGeneralShareWebAppActivityAbility(): ShareService = GeneralShareWebAppActivityAbility()

    /** The web page router's ability: asks the parent lock before a page opens. */
    fun createWebPageRouterAbility(): WebPageRouterAbility = object : WebPageRouterAbility {}

    /** Whether web pages may load over plain http (1) or stay on https (0); the app keeps them on https. */
    @JvmStatic
    fun getEnableWebHttp(): Int = 0

    /** The web page screen's ability: its native:// links go to the app's router, its switches are the app's. */
    fun createBaseWebAppActivityAbility(): FeatureSwitchReader = object : FeatureSwitchReader {
        override fun isValidKey(key: String?): Boolean = ZebraActivityRouter.routeWithEmptyExtra(key)

        override fun getSwitch(key: String, defaultValue: Boolean): Boolean =
            ConfigServiceApi.switchManager.getBoolean(key, defaultValue)
    }

    /** The page URL checker's ability: its switch is the app's. */
    fun getUrlCheckerAbility(): FeatureSwitchReader = createBaseWebAppActivityAbility()

    /** A page's file input on a screen of its own: a camera-or-gallery sheet, then the camera or the gallery. */
    fun createActivityWebViewImageChooser(activity: YtkActivity, cropUseSquareMode: Boolean): WebViewImageChooser =
        WeakActivityLauncher(activity)

    /** The HttpDNS web view client's ability: native:// links go to the app's router. */
    fun createZebraWebViewClientAbility(): ZebraWebViewClientAbility = object : ZebraWebViewClientAbility {
        override fun handleNativeUrl(url: String?): Boolean = ZebraActivityRouter.routeWithEmptyExtra(url)

        override fun getEnableWebHttp(): Int = WebServiceApi.getEnableWebHttp()
    }

    /** The MIME types whose page requests the HttpDNS client leaves to the web view: none. */
    fun getNotSupportInterceptWebResourceMimeList(): List<String> = emptyList()

    /** The image commands (choose, take, preview, upload) of a page shown by an activity of its own. */
    fun createActivityWebViewImageActionHelper(activity: Activity): ImageActionHelper = ImageActionHelper(activity)

    /** What asks WeChat for the user's consent to a page's subscription messages. */
    fun getWechatSubscribeHelper(): SubscribeMsgHandler = WeChatSubscribeHandler.INSTANCE

    /** Shows the coins that a combine page awarded. */
    val webCoinHelper = WebCoinHelper()
}

package com.vallenix.android.zebraenglish.router

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.zensazo.android.common.util.validator.UrlValidator
import com.zebra.service.loader.ServiceLoaders
import com.zebra.service.privacy.PrivacyServiceApi
import com.zebra.service.web.router.WebPageRouter
import com.zebra.service.webapp.WebAppPageRouterHelper
import kotlinx.coroutines.launch
import unnamed.ActivityStack
import unnamed.EMPTY_EXTRA
import unnamed.Forest
import unnamed.TreeLogger
import unnamed.LinkedListHolder
import unnamed.NamedUrlHandler
import unnamed.NativeRouteHandler
import unnamed.PublicApi
import unnamed.UrlConverter

class ZebraActivityRouter private constructor() {
    companion object {
        /**
         * The getter builds a tagged logger on each access instead of caching one.
         */
        private val logger: Forest
            get() = TreeLogger.tag(ZebraRouterBizTag.ZebraActivityRouter.tag)

        @JvmField
        val routerInstance = ZebraActivityRouter()

        /**
         * Only http and https pass, so the web fallback in dispatch rejects any other scheme.
         */
        private val httpUrlValidator = UrlValidator(arrayOf("http", "https"))

        /**
         * Shared by canHandleUri and dispatch, which both walk its handlers in list order.
         */
        private val handlerRegistry = HandlerRegistry()

        init {
            val zenglishHandler = ZenglishUrlHandler("zenglish").apply {
                // The first array is the "zenglish" name; the second holds one validNativePatterns
                // entry per NativeRouteHandler service found by the context class loader, and is
                // empty if none are found.
                registerPatterns(
                    arrayOf("zenglish"),
                    ServiceLoaders.load(NativeRouteHandler::class.java, Thread.currentThread().contextClassLoader)
                        .map { it.validNativePatterns }
                        .toTypedArray()
                )

                converter = UrlConverter()
            }
            // Register the handler only if it is not already present
            val registry = handlerRegistry
            // The check uses identity (===), so it only blocks adding this same object twice;
            // owner is set before the add so the handler is linked to the registry when it joins
            // the list.
            if (registry.handlers.none { it === zenglishHandler }) {
                zenglishHandler.owner = registry
                registry.handlers.add(zenglishHandler)
            }
        }

        /**
         * A query flag isWebApp=true (Android treats any value except "false" or "0" as true)
         * opens the web-app activity; a missing or false flag opens the general share page. If
         * parsing or launching throws, the share page is tried again outside the try, so a second
         * failure propagates.
         */
        private fun handleWebUrl(urlRouter: ZebraActivityRouter, webUrl: String) {
            try {
                val isWebApp = Uri.parse(webUrl).getBooleanQueryParameter("isWebApp", false)
                logger.info("handleWebUrl webUrl: $webUrl")
                logger.info("isWebApp: $isWebApp")
                if (isWebApp)
                    WebAppPageRouterHelper.startWebAppActivity(null, webUrl)
                else
                    WebPageRouter.startGeneralShareWebAppActivity(null, webUrl)
            } catch (t: Throwable) {
                logger.error(t, "handleWebUrl: webUrl illegal")
                WebPageRouter.startGeneralShareWebAppActivity(null, webUrl)
            }
        }

        @JvmStatic
        fun canHandleUri(uri: Uri): Boolean {
            // The "welcome" host is accepted without asking any handler.
            if ("welcome" == uri.host) {
                return true
            }
            // Replace the scheme with native:// and ask the registered handlers whether they know its path
            val schemeAndPath = uri.toString()
            val i = schemeAndPath.indexOf("://")
            if (i < 0) {
                return false
            }
            val realSchemeAndPath = schemeAndPath.substring(i)
            val webUrl = "native$realSchemeAndPath"
            return handlerRegistry.handlers.any { it.canHandle(webUrl) }
        }

        /**
         * Uses the same string as both native and web URL, with EMPTY_EXTRA.
         */
        @JvmStatic
        fun routeWithEmptyExtra(nativeUrl: String?): Boolean = routerInstance.routeWithExtra(nativeUrl, EMPTY_EXTRA)

        /** The sale room's goods page (CommerceSupport): its data is the page's native or web URL. */
        fun openGoodsSaleDetail(data: String?): Boolean = routeWithEmptyExtra(data)
    }

    /**
     * Passing nativeUrl as webUrl as well lets a plain http(s) link that no handler claims still
     * open through the web fallback.
     */
    fun routeWithExtra(nativeUrl: String?, extra: Map<String, Any?>): Boolean {
        return route(nativeUrl, nativeUrl, extra)
    }

    @PublicApi
    fun routeNativeUrl(
        nativeUrl: String?,
    ) {
        // The routing result is discarded.
        route(nativeUrl, nativeUrl, emptyMap())
    }

    fun outCall(
        nativeUrl: String?,
        webUrl: String?,
        extra: Map<String, Any?>,
    ): Boolean {
        logger.info("pushCall nativeUrl:$nativeUrl, webUrl:$webUrl, extra:$extra")
        if (nativeUrl?.startsWith("native://") == true) {
            //如果是隐私相关的协议
            if (!PrivacyServiceApi.nativeInWhiteList(nativeUrl) && !PrivacyServiceApi.userPrivacyAgreed()) {
                //需要检查弹窗
                logger.info("pushCall with privacy check")
                // With no FragmentActivity on top, nothing can show the prompt, so the call
                // returns false.
                val topActivity = ActivityStack.getInstance().getTopActivity() as? FragmentActivity
                    ?: return false
                topActivity.lifecycleScope.launch {
                    if (PrivacyServiceApi.requestUserPrivacy(topActivity)) {
                        logger.info("privacy agreed, continue route")
                        routerInstance.dispatch(nativeUrl, webUrl, extra)
                    } else {
                        logger.info("privacy disagreed, skip route")
                    }
                }
                // True here means the prompt was started, not that routing succeeded; the later
                // dispatch result is dropped.
                return true
            }
        }
        return dispatch(nativeUrl, webUrl, extra)
    }

    /**
     * any stops at the first handler whose handle returns true, so later handlers are not called.
     * A null or empty native URL skips the handlers. The web fallback needs a non-empty webUrl
     * that passes the validator, and returns true once handleWebUrl is called, whatever that call
     * does.
     */
    fun dispatch(
        nativeUrl: String?,
        webUrl: String?,
        extra: Map<String, Any?>,
    ): Boolean {
        if (!nativeUrl.isNullOrEmpty()) {
            if (handlerRegistry.handlers.any {
                    it.handle(extra, nativeUrl)
                }) {
                return true
            }
        }
        return if (!webUrl.isNullOrEmpty() && httpUrlValidator.isValid(webUrl)) {
            handleWebUrl(this, webUrl)
            true
        } else {
            false
        }
    }

    /**
     * Same privacy gate and dispatch flow as outCall, differing only in its log text.
     */
    fun route(
        nativeUrl: String?,
        webUrl: String?,
        extra: Map<String, Any?>,
    ): Boolean {
        logger.info("route nativeUrl=$nativeUrl webUrl=$webUrl")
        if (nativeUrl?.startsWith("native://") == true) {
            //如果是隐私相关的协议
            if (!PrivacyServiceApi.nativeInWhiteList(nativeUrl) && !PrivacyServiceApi.userPrivacyAgreed()) {
                //需要检查弹窗
                logger.info("route with privacy check")
                val topActivity = ActivityStack.getInstance().getTopActivity() as? FragmentActivity
                    ?: return false
                topActivity.lifecycleScope.launch {
                    if (PrivacyServiceApi.requestUserPrivacy(topActivity)) {
                        logger.info("privacy agreed, continue route")
                        routerInstance.dispatch(nativeUrl, webUrl, extra)
                    } else {
                        logger.info("privacy disagreed, skip route")
                    }
                }
                return true
            }
        }
        return dispatch(nativeUrl, webUrl, extra)
    }

    class ZenglishUrlHandler(scheme: String) : NamedUrlHandler<Any>(scheme)
    class HandlerRegistry : LinkedListHolder<Any>()
}

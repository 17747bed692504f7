/*
 * Opens the app's agreement and privacy pages. Each URL is built once, on first use, by
 * UrlHelper.addHostIfNeed. Every open method first tries the system browser, which only happens on
 * devices whose brand is EEBBK. If that is skipped or fails, it falls back to the in-app web page
 * router with a Chinese page title.
 */
package com.vallenix.android.zebraenglish.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import com.zebra.lib.log.tags.BizTag
import com.zebra.service.webapp.WebAppPageRouterHelper
import unnamed.LogFactory
import unnamed.UserProtocolHelperApi

object UserProtocolHelper : UserProtocolHelperApi {

    /**
     * Lazy, so the host is resolved on first access rather than when the object loads.
     */
    private val userRegisterProtocolUrl: String by lazy {
        UrlHelper.instance.addHostIfNeed(
            "user/protocol/user-agreement?vallenix_enter_fullscreen=1",
        )
    }

    private val userPrivacyProtocolUrl: String by lazy {
        UrlHelper.instance.addHostIfNeed(
            "user/protocol/user-privacy?vallenix_enter_fullscreen=1",
        )
    }

    private val userPrivacyAbstractUrl: String by lazy {
        UrlHelper.instance.addHostIfNeed(
            "introduce/privacy",
        )
    }

    private val childPrivacyProtocolUrl: String by lazy {
        UrlHelper.instance.addHostIfNeed(
            "user/protocol/child-privacy?vallenix_enter_fullscreen=1",
        )
    }

    @Suppress("MemberVisibilityCanBePrivate")
    val certificatePublicityUrl by lazy {
        UrlHelper.instance.addHostIfNeed(
            "user/protocol/certificate-publicity?vallenix_enter_fullscreen=1",
        )
    }

    private fun tryOpenNativeBrowser(context: Context, url: String?): Boolean {
        // 仅 EEBBK 品牌设备尝试用系统浏览器打开
        if (Build.BRAND != "EEBBK") {
            return false
        }
        // An invalid or null URL skips the browser attempt, so the caller uses the in-app page.
        if (URLUtil.isValidUrl(url).not()) {
            return false
        }

        // runCatching is inline, so the return true exits tryOpenNativeBrowser directly. A thrown
        // exception, such as no activity able to handle the intent, is logged and falls through to
        // false.
        runCatching {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK allows starting from a non-Activity context. Together with CLEAR_TASK, it
            // clears any existing task the browser activity would join.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
            return true
        }.onFailure {
            LogFactory.instance.createBizTree(BizTag.Privacy).logError(it, "call native web browser failed")
        }
        return false
    }

    /**
     * The browser attempt comes first; the in-app page opens only when it returns false. The other
     * open methods follow the same order.
     */
    override fun openUserRegisterProtocol(context: Context) {
        if (tryOpenNativeBrowser(context, userRegisterProtocolUrl)) {
            return
        }
        WebAppPageRouterHelper.startWebAppActivity(context, userRegisterProtocolUrl, false, "用户注册协议", false, null, -1, 0)
    }

    override fun openUserPrivacyProtocol(context: Context) {
        if (tryOpenNativeBrowser(context, userPrivacyProtocolUrl)) {
            return
        }
        WebAppPageRouterHelper.startWebAppActivity(context, userPrivacyProtocolUrl, false, "用户隐私协议", false, null, -1, 0)
    }

    override fun openChildPrivacyProtocol(context: Context) {
        if (tryOpenNativeBrowser(context, childPrivacyProtocolUrl)) {
            return
        }
        WebAppPageRouterHelper.startWebAppActivity(context, childPrivacyProtocolUrl, false, "儿童隐私保护政策", false, null, -1, 0)
    }

    override fun openUserPrivacyAbstract(context: Context) {
        if (tryOpenNativeBrowser(context, userPrivacyAbstractUrl)) {
            return
        }
        WebAppPageRouterHelper.startWebAppActivity(context, userPrivacyAbstractUrl, false, "用户隐私政策摘要", false, null, -1, 0)
    }
}

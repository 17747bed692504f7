/*
 * Holds at most one pending short link and turns it into in-app navigation. setPendingUri stores
 * the link, and hasPendingUri later takes it and clears the field. If the host is on the allowed
 * list, the link is requested through OkHttp, and the final request URL is passed back on the main
 * thread. jumpToLoginOrH5Url then reads the nativeUrl and needLogin query parameters from that URL
 * and either starts auth login or routes to nativeUrl. AppLinkLifecycleCallback throws away a link
 * that is still pending once a logged-in user resumes an activity that is not exempt.
 */
package com.zebra.pedia.home.service.internal

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.common.base.YtkActivity
import com.zebra.biz.account.BizAccountServiceApi
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import unnamed.ActivityLifecycleAdapter
import unnamed.ActivityStack
import unnamed.LogTag
import unnamed.TreeLogger
import unnamed.SpecialMarker
import unnamed.UriHandler
import unnamed.AppLinkExemptActivity
import unnamed.AppLinkExemptMarker

@StabilityInferred(parameters = 0)
object AppLinkManager : UriHandler {

    // 允许作为短链处理的域名
    private val allowedHosts = hashSetOf(
        "link-a.example",
        "api-link.example",
        "link-b.example",
        "test-link.example"
    )

    // 记录上一次接到的短链
    private var pendingShortLink: Uri? = null

    /**
     * The host must match a set entry exactly, so a subdomain of a listed host is rejected, and a
     * Uri with no host gives false.
     */
    override fun canHandleUri(uri: Uri) =
        uri.host in allowedHosts

    class AppLinkLifecycleCallback : ActivityLifecycleAdapter() {

        override fun onActivityResumed(activity: Activity) {
            // 如果是AppLinkExemptActivity的子类，此时不应该清空
            if (activity is AppLinkExemptActivity) {
                return
            }

            // 如果已经有登录态了，应该清空pendingShortLink链接
            if (AccountServiceApi.userLogic.isLogin) {
                // All three checks must pass before the link is cleared. A logged-out user keeps
                // the pending link across resumes, and so does a logged-in user resuming a
                // SpecialMarker or AppLinkExemptMarker activity.
                if (pendingShortLink != null
                    && activity !is SpecialMarker
                    && activity !is AppLinkExemptMarker) {
                    logger.debug("onActivityResumed pendingShortLink to null, activity:${activity}")
                    pendingShortLink = null
                }
            }
        }
    }

    //消费掉这个APP内的短链。返回true表示处理了pendingShortLink,false 表示没有。
    override fun hasPendingUri(): Boolean {
        logger.debug(" handleShortLinkIfNecessary: pendingShortLink:${pendingShortLink}")
        if (pendingShortLink == null) {
            return false
        }
        // The field is cleared before any network work, so each stored link is processed at most
        // once. A link whose host is not allowed is dropped without being fetched.
        val uri = pendingShortLink!!
        pendingShortLink = null
        val isAppLink = canHandleUri(uri)
        if (isAppLink) {
            // The fetch is asynchronous, so navigation happens after this method has returned.
            fetchLongLinkFromShortLink(
                uri,
                onSuccess = { uri ->
                    jumpToLoginOrH5Url(uri)
                },
                onFailure = {
                    // do nothing
                }
            )
        }
        // True means a fetch was started, not that navigation happened; a failed fetch does
        // nothing.
        return isAppLink
    }

    override fun setPendingUri(uri: Uri?) {
        pendingShortLink = uri
    }

    private fun jumpToLoginOrH5Url(redirectedUrl: HttpUrl) {
        logger.info("jumpToLoginOrH5Url redirectedUrl $redirectedUrl")
        val currentActivity: YtkActivity? = ActivityStack.getInstance().currentActivity()
        // 如果 竟然遇上了 open 权限不匹配的 url，则打开H5
        val redirectUrl = redirectedUrl.queryParameter("nativeUrl")

        // Only the exact string "1" requires login: "1" gives true, while "true", "0" or a missing
        // parameter give false.
        val needLoginStr = redirectedUrl.queryParameter("needLogin")
        var needLogin = false
        if (needLoginStr == "1") {
            needLogin = true
        }
        // 需要登录 & 没有登录
        val shouldBeToLogin = needLogin && !AccountServiceApi.userLogic.isLogin
        logger.info("jumpToLoginOrH5Url targetUrl $redirectUrl")
        logger.info("jumpToLoginOrH5Url shouldGotoLogin $shouldBeToLogin")
        if (shouldBeToLogin) {
            // With no current activity, the login is skipped and only a warning is logged.
            if (currentActivity != null) {
                // nativeUrl is passed along even when it is null.
                BizAccountServiceApi.authLoginHelper.startAuthLogin(
                    currentActivity,
                    29,
                    redirectUrl
                )
            } else {
                logger.warn("jumpToLoginOrH5Url toLogin currentActivity is null")
            }
        } else {
            // When login is not needed and nativeUrl is missing, no navigation happens.
            if (redirectUrl != null) {
                // The same nativeUrl string goes in both URL arguments, with OPEN_FROM set to
                // SHORT_LINK as extra data.
                ZebraActivityRouter.routerInstance.outCall(
                    redirectUrl,
                    redirectUrl,
                    mapOf<String, Any?>(
                        "OPEN_FROM" to "SHORT_LINK"
                    )
                )
            }
        }
    }

    private fun fetchLongLinkFromShortLink(uri: Uri,  onSuccess: (HttpUrl) -> Unit, onFailure: () -> Unit) {
        logger.info("fetchLongLinkFromShortLink uri is $uri")
        val client = GlobalOkHttpManager.defaultClient
        val call = client.newCall(Request.Builder().url(uri.toString()).build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                logger.error(e, " fetchLongLinkFromShortLink onFailure")
                // OkHttp calls these callbacks on its own threads, so both outcomes switch to the
                // main dispatcher before running the caller's lambda.
                GlobalScope.launch(Dispatchers.Main) {
                    onFailure.invoke()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                logger.info(" fetchLongLinkFromShortLink onResponse")
                GlobalScope.launch(Dispatchers.Main) {
                    // response.request is the last request OkHttp made, so after any redirects it
                    // carries the long link. The status code is not checked, so an error response
                    // still reaches onSuccess.
                    val url = response.request.url
                    onSuccess.invoke(url)
                }
                // The body is never read, and the coroutine uses only the request URL, so closing
                // the response here does not affect it.
                response.close()
            }
        })
    }

    /**
     * Each access re-tags the shared TreeLogger tree before returning it, so every log call in
     * this object carries the AppLinkManager tag.
     */
    private val logger: TreeLogger.LogTree
        get() {
            val tree = TreeLogger.tree
            tree.tag(AppLinkTag.AppLinkManager.tag)
            return tree
        }

    enum class AppLinkTag(override val tag: String) : LogTag {
        AppLinkManager("AppLinkManager")
    }
}

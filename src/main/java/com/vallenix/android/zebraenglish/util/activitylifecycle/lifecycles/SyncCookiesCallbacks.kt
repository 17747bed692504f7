/*
 * On each global resume with a logged-in user, checks off the main thread that the app's
 * persistent cookie for the main domain is present in the WebView cookie store. When it is
 * missing, it resyncs the cookies.
 */
package com.vallenix.android.zebraenglish.util.activitylifecycle.lifecycles

import android.app.Activity
import android.webkit.CookieManager
import com.zebra.service.account.AccountServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleAdapter
import unnamed.CdnUrlSuffix
import unnamed.CookieManagers
import unnamed.CookieSyncHelper
import unnamed.TreeLogger

class SyncCookiesCallbacks : ActivityLifecycleAdapter() {

    override fun onGlobalResume(currentActivity: Activity) {
        if (!AccountServiceApi.userLogic.isLogin()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            // Only the first matching cookie is checked; if none matches, the coroutine ends.
            val cookie = CookieManagers.getCookieStore().cookies.toList().firstOrNull {
                it.domain.contains(CdnUrlSuffix.MAIN_DOMAIN) && it.name.contains("persistent")
            } ?: return@launch

            val cookieInWebView = CookieManager.getInstance().getCookie(cookie.domain)

            // This is a substring check, so a null WebView cookie string, or one that does not
            // contain the value, falls through to the resync.
            if (cookieInWebView?.contains(cookie.value) == true) {
                return@launch
            }

            // --> cookie检测失败，检测和修复同步cookie
            CookieSyncHelper.syncCookiesToWebView()
            TreeLogger.tag("SyncCookiesCallbacks")
            TreeLogger.tree.warn("detect invalid cookie for domain ${cookie.domain}, syncCookieToWebView now")
        }
    }
}

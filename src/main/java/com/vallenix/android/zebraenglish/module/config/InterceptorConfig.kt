/*
 * Provides an InterceptorProvider with one allowed call rule and an interceptor list built from
 * account and downloader services.
 */
package com.vallenix.android.zebraenglish.module.config

import com.zebra.service.account.AccountServiceApi
import com.zebra.service.download.DownloaderServiceApi
import okhttp3.Interceptor
import unnamed.CookieInterceptor
import unnamed.InterceptorProvider
import unnamed.singletonSet

class InterceptorConfig : InterceptorProvider {

    /**
     * Holds a single rule made of the HTTP method and the path joined by a colon. The set is built
     * once, on first read.
     */
    override val allowedCallRules: Set<String> by lazy {
        "POST:/accounts/android/cutSubUser".singletonSet()
    }

    /**
     * Returns a new empty list on each read, so changes made by one caller do not show up in later
     * reads.
     */
    override val emptyInterceptors: ArrayList<Interceptor>
        get() = arrayListOf()

    /**
     * Builds a new list on every read, in this order: the cookie helper result, the login block
     * interceptor, CookieInterceptor, then the gzip interceptor.
     */
    override val interceptors: List<Interceptor>
        get() = AccountServiceApi.run {
            buildList {
                add(getCookieHelper().getResult())
                add(loginBlockHelper.createInterceptor())
                getCookieHelper()
                add(CookieInterceptor)
                add(DownloaderServiceApi.createGzipInterceptor())
            }
        }

}

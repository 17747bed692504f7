package com.vallenix.android.zebraenglish.util

import android.webkit.URLUtil
import unnamed.AppConstants
import unnamed.NetworkTools
import unnamed.ServiceHost

/**
 * Puts the web host of the current host setting in front of a path of the app's own web pages.
 */
class UrlHelper private constructor() {

    private val hosts: ServiceHost = AppConstants.Builder().apply { useDefaults() }.build().also {
        NetworkTools.getHostChangeListener().register(it)
    }

    /** A full URL is returned as it is; a path gets "https://" and the web host in front. */
    fun addHostIfNeed(url: String): String =
        if (URLUtil.isNetworkUrl(url)) url
        else "https://" + hosts.resolve(AppConstants.webAppHost) + "/" + url.removePrefix("/")

    companion object {
        @JvmStatic
        val instance: UrlHelper by lazy { UrlHelper() }
    }
}

package com.zebra.service.web

import unnamed.WebPageRouterAbility

/** The web page service: what the share-able web page and its routes are built from. */
object WebServiceApi {

    /** The web page router's ability: asks the parent lock before a page opens. */
    fun createWebPageRouterAbility(): WebPageRouterAbility = object : WebPageRouterAbility {}

    /** Whether web pages may load over plain http (1) or stay on https (0); the app keeps them on https. */
    @JvmStatic
    fun getEnableWebHttp(): Int = 0
}

package com.zebra.service.web

import unnamed.WebPageRouterAbility

/** The web page service: what the share-able web page and its routes are built from. */
object WebServiceApi {

    /** The web page router's ability: asks the parent lock before a page opens. */
    fun createWebPageRouterAbility(): WebPageRouterAbility = object : WebPageRouterAbility {}
}

package com.vallenix.android.zebraenglish.web.utils

import com.zebra.service.web.WebServiceApi
import unnamed.Logger3

object UrlChecker {

    /**
     * The tag is applied every time this getter is read, not once.
     */
    val logger
        get() = Logger3.tree.also { it.withTag("UrlCheckerWeb") }

    val ability by lazy { WebServiceApi.getUrlCheckerAbility() }
}

/*
 * Exposes a logger, re-tagged on every access, and a URL checker ability fetched lazily once.
 */
package com.vallenix.android.zebraenglish.web.utils

import com.zebra.service.web.WebServiceApi
import unnamed.TreeLogger

object UrlChecker {

    val logger
        get() = TreeLogger.tree.also { it.withTag("UrlCheckerWeb") }

    val ability by lazy { WebServiceApi.getUrlCheckerAbility() }
}

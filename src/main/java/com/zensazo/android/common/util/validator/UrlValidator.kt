package com.zensazo.android.common.util.validator

import java.net.URI

/** Accepts absolute URLs of the given schemes that name a host. */
class UrlValidator(private val schemes: Array<String>) {
    fun isValid(url: String?): Boolean {
        val uri = runCatching { URI(url ?: return false) }.getOrNull() ?: return false
        return uri.scheme?.lowercase()?.let { it in schemes } == true && !uri.host.isNullOrEmpty()
    }
}

package com.vallenix.android.zebraenglish.webapp.data

/**
 * The web app config that the server's "pre-load" answers: the entry URL of each page key, the
 * URLs to preload for a page, and the H5 resources to download ahead.
 */
data class WebAppConfig(
    val entryConfig: Map<String, String>? = null,
    val preload: Map<String, List<String>>? = null,
    val resourceList: List<String>? = null,
)

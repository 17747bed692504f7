package com.vallenix.android.zebraenglish.webapp

/**
 * The web app manager: the web app config that the server hands out (each page key's entry URL,
 * the pages to preload, the H5 resources to download ahead) and the download of those resources.
 */
interface TabContentRefresher {
    fun getResourceList(): ArrayList<String>
    fun getPreloadUrl(page: String?): String?
    fun getCommodityDetailUrl(commodityId: Int): String
    fun getEntryUrl(pageName: String, needDefault: Boolean): String?
    fun checkResources(retry: Int = 2, onEnd: (() -> Unit) = {})
    fun downloadResourcesIfNeed()
    fun stopDownloadIfNeed()

    /** Runs block now if the web app config is loaded, else once a check has loaded it. */
    fun runWhenReady(block: () -> Unit)
}

package com.vallenix.android.zebra.downloadcomponent.downloader

import unnamed.ResourcePreloadRequest

class ZBEasyRequestBuilder {

    var urls: ArrayList<String> = arrayListOf()
    val extraHeaders: ArrayList<Map<String, String?>> = arrayListOf()
    var uiOnSuccessCallback: () -> Unit = { /* empty */ }
    var onProgressCallback: ((total: Long) -> Unit)? = null
    var onFailCallback: ((Throwable) -> Unit)? = null
    /**
     * Fixed at true; unlike the other settings, callers cannot change it.
     */
    val supportsRange: Boolean = true
    var retryCount: Int = 0

    /** The urls to fetch, under the name the AI-oral room sets them by. */
    var downloadUrls: List<String>
        get() = urls
        set(value) {
            urls = ArrayList(value)
        }

    /** The request that an easy downloader runs (ContentSwitcher.applyState): the urls as flat resources. */
    fun build(): ResourcePreloadRequest = ResourcePreloadRequest(
        ArrayList(urls),
        null,
        uiOnSuccessCallback,
        onFailCallback?.let { fail -> { message: String -> fail(Exception(message)) } },
        onProgressCallback?.let { progress -> { value: Float -> progress(value.toLong()) } },
        true,
        retryCount,
    )
}

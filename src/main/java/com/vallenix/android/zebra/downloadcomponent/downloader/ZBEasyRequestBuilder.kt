package com.vallenix.android.zebra.downloadcomponent.downloader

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

}

package com.vallenix.android.ytkwebview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import unnamed.EncyclopediaCacheStorage

/**
 * Stand-in for the web view library of package com.vallenix.android.ytkwebview (not served): a
 * system web view that answers page requests from an attached resource cache. Only what the app
 * calls: attaching a cache and handing it out as the view's resource provider, and one switch it keeps.
 */
open class YTKWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    private var cacheStorage: EncyclopediaCacheStorage? = null

    /** The cache this view's requests are answered from, if one was attached. */
    fun resourceProvider(): EncyclopediaCacheStorage? = cacheStorage

    fun getResourceCache(): EncyclopediaCacheStorage? = cacheStorage

    /** A switch the class web app turns on for its own view (the library's minified name); kept, nothing here reads it. */
    var c: Boolean = false

    companion object {
        @JvmStatic
        fun attachCacheStorage(view: YTKWebView, cache: EncyclopediaCacheStorage) {
            view.cacheStorage = cache
        }
    }
}

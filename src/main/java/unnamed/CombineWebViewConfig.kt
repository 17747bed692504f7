package unnamed

import android.widget.FrameLayout

/**
 * What a combine web view (system or X5) is built with: the cache its page resources are read
 * from, whether the page is preloaded out of sight, and whether a blank video poster stands in
 * where the engine has none. The page's view fills in its web view and the container of the
 * page's full-screen views before the clients are made.
 */
class CombineWebViewConfig(
    val resourceCacheStorage: EncyclopediaCacheStorage,
    val isPreload: Boolean,
    val useEmptyVideoPoster: Boolean,
) {
    var webViewProxy: WebViewBridge? = null
    var customViewContainer: FrameLayout? = null
}

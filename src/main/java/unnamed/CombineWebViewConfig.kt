package unnamed

/**
 * What a combine web view (system or X5) is built with: the cache its page resources are read
 * from, whether the page is preloaded out of sight, and whether a blank video poster stands in
 * where the engine has none.
 */
class CombineWebViewConfig(
    val resourceCacheStorage: EncyclopediaCacheStorage,
    val isPreload: Boolean,
    val useEmptyVideoPoster: Boolean,
)

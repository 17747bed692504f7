package unnamed

import android.net.Uri
import java.io.File

/**
 * A folder of downloaded web resources, one file per URL: the file of "https://host/a/b.js?v=1" is
 * "<cacheDir>/host/a/b.js" (the query is dropped, a path ending in "/" gets "index.html"). Web
 * views read their cached resources from it, and downloads write into it.
 */
open class EncyclopediaCacheStorage(@JvmField val cacheDir: String) {

    /** The file the resource of url is (or would be) kept in; null for a URL with no host. */
    fun getFile(url: String?): File? {
        if (url.isNullOrEmpty()) return null
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return null
        val host = uri.host?.takeIf { it.isNotEmpty() } ?: return null
        val segments = uri.pathSegments.filter { it.isNotEmpty() && it != "." && it != ".." }
        var relative = host + "/" + segments.joinToString("/")
        if (segments.isEmpty() || (uri.path ?: "").endsWith("/")) relative += (if (segments.isEmpty()) "" else "/") + "index.html"
        return File(cacheDir, relative)
    }

    fun getCacheFile(url: String?): File? = getFile(url)

    /** The downloaded file of url, or null when it is not cached. */
    fun getCachedFile(url: String?): File? = getFile(url)?.takeIf { it.isFile && it.length() > 0 }

    /** What a web view serves its cached resources from. */
    val webViewCache: EncyclopediaCacheStorage
        get() = this
}

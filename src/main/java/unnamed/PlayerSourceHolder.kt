/*
 * Holds the media source for a player. Setting a URI builds a new YLPlayerDataSource with a key
 * server that depends on the environment. It also picks path prefixes from the first group
 * returned by pathPrefixesProvider that mentions the URI's host. setTitle parses a string into
 * that same path, and the getters read the stored path back, falling back to uriList.
 */
package unnamed

import android.net.Uri

import com.vallenix.engine.playerv2.YLPlayerDataSource
import com.zebra.android.common.util.DeviceUtils

import java.net.URL

class PlayerSourceHolder : PlayerSource {
    var dataSource: YLPlayerDataSource? = null
    var uriList: List<Uri> = emptyList()
    /**
     * Must be set before setImageUri, or access throws UninitializedPropertyAccessException.
     */
    lateinit var pathPrefixesProvider: () -> List<List<String>>?

    override fun setImageUri(uri: Uri) {
        // Each call builds a fresh source and replaces the previous one, so no earlier settings
        // carry over.
        val dataSource = YLPlayerDataSource().apply {
            path = uri.toString()
            // Release builds use the production key server host, and all others use the test host.
            keyServer = if (DeviceUtils.instance.isReleaseEnv()) {
                "keyserver." + CdnUrlSuffix.DOMAIN + ".example"
            } else {
                "keyserver-test." + CdnUrlSuffix.DOMAIN + ".example"
            }
            // The provider is called on every setImageUri. A null or empty result leaves
            // pathPrefixes untouched.
            val pathPrefixList = pathPrefixesProvider()
            if (!pathPrefixList.isNullOrEmpty()) {
                // A path that URL cannot parse gives an empty prefix array instead of throwing.
                val pathPrefixes = run {
                    val host = try {
                        URL(path).host
                    } catch (e: Exception) {
                        return@run emptyList<String>()
                    }
                    pathPrefixList.firstOrNull { prefixes -> prefixes.any { it.contains(host!!) } } ?: emptyList()
                }
                this.pathPrefixes = pathPrefixes.toTypedArray()
            }
            ioScheme = 5
        }
        this.dataSource = dataSource
        uriList = listOf(uri)
    }

    override fun setTitle(url: String) {
        setImageUri(Uri.parse(url))
    }

    /**
     * setImageUri sets both fields, so the uriList fallback only applies when dataSource is null,
     * which is before any URI has been set or after dataSource is cleared by assignment.
     */
    override fun getImageUrl(): String? {
        val source = dataSource
        return if (source != null) source.path else uriList.getOrNull(0)?.toString()
    }

    override fun getDescription(): String? {
        return dataSource?.path
    }
}

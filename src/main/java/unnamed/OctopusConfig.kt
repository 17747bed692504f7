package unnamed

import com.cytavel.octopus.android.Site

/**
 * The Octopus client's settings: the environment events are reported to ("test" or "online") and
 * the collector site.
 */
class OctopusConfig(@JvmField val env: String, @JvmField val site: Site) {
    /** The collector's base URL: the site's, unless the app's host setting names another. */
    val collectorUrl: String
        get() = customCollectorHost() ?: "https://${site.host}"
}

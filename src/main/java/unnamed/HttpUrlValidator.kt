package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object HttpUrlValidator {
    /** True for an http or https url that can be requested. */
    object IsValidUrl : (String) -> Boolean {
        override fun invoke(url: String): Boolean = url.toHttpUrlOrNull() != null
    }
}

package unnamed

import android.net.Uri

object UrlParamBuilder {
    /** url with each pair appended as a query parameter (its value as text); url as it is when it does not parse. */
    @JvmStatic
    fun build(url: String?, vararg params: Pair<String, Any?>): String {
        val builder = runCatching { Uri.parse(url ?: "").buildUpon() }.getOrNull() ?: return url ?: ""
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value?.toString() ?: "") }
        return builder.build().toString()
    }
}

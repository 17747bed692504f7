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

    /** As build; with replace, a parameter the url already has under one of the keys is dropped first. */
    @JvmStatic
    fun buildUrl(url: String?, replace: Boolean, vararg params: Pair<String, Any?>): String {
        if (!replace) return build(url, *params)
        val uri = runCatching { Uri.parse(url ?: "") }.getOrNull() ?: return url ?: ""
        val keys = params.map { it.first }.toSet()
        val builder = uri.buildUpon().clearQuery()
        uri.queryParameterNames.filter { it !in keys }.forEach { name ->
            uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
        return build(builder.build().toString(), *params)
    }
}

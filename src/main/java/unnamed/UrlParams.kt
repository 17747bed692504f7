package unnamed

import android.net.Uri

/** This URL with the given query parameters appended; a null value is sent empty. */
fun String.addUrlParam(vararg params: Pair<String, Any?>): String {
    val builder = Uri.parse(this).buildUpon()
    for ((key, value) in params) {
        builder.appendQueryParameter(key, value?.toString() ?: "")
    }
    return builder.build().toString()
}

object UrlParams {
    /** The URL without its query and fragment, so two loads of one page compare equal; null stays null. */
    @JvmStatic
    fun baseUrl(url: String?): String? = url?.substringBefore('#')?.substringBefore('?')
}

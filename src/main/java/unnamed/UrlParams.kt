package unnamed

import android.net.Uri
import com.zebra.service.webapp.WebAppServiceApi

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

    /** The URL before its first '#'; null stays null. */
    @JvmStatic
    fun getPartBeforeHash(url: String?): String? = url?.split("#")?.firstOrNull()

    /** A web app page's float parameter (a share of the screen); 0 when absent, unparsable or the URL does not parse. */
    private fun ratio(url: String?, name: String): Float =
        runCatching { url?.let { Uri.parse(it).getQueryParameter(name)?.toFloatOrNull() } }.getOrNull() ?: 0f

    @JvmStatic
    fun getTranslucentBlockRatio(url: String?): Float = ratio(url, "translucentBlockRatio")

    @JvmStatic
    fun getHdHorizontalSpaceRatio(url: String?): Float = ratio(url, "hdHorizontalSpaceRatio")

    @JvmStatic
    fun getHdTranslucentBlockRatio(url: String?): Float = ratio(url, "hdTranslucentBlockRatio")

    /** True only when the page's fullyTransparent parameter is "true" (any case). */
    @JvmStatic
    fun isFullyTransparent(url: String?): Boolean =
        runCatching { url?.let { Uri.parse(it).getQueryParameter("fullyTransparent").toBoolean() } }.getOrNull() ?: false

    /** The page's canUseX5 parameter, or the switch that lets every page use X5; false for a null URL. */
    @JvmStatic
    fun canUseX5(url: String?): Boolean = runCatching {
        url != null && (Uri.parse(url).getQueryParameter("canUseX5").toBoolean() || WebAppServiceApi.allUrlCanUseX5BySwitch)
    }.getOrDefault(false)
}

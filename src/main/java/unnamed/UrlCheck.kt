package unnamed

import android.webkit.URLUtil

object UrlCheck {
    /**
     * True for an http(s) url.
     */
    @JvmStatic
    fun isValid(url: String?): Boolean = URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)
}

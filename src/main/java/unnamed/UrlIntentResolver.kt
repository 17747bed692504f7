package unnamed

import android.content.Intent
import android.net.Uri

/** Hands a page's link that is not a web page (a scheme of another app, an intent: URL) to the system. */
object UrlIntentResolver {

    /** Starts the intent a link resolves to, from the page's screen. */
    interface IntentLauncher {
        fun launch(intent: Intent)
    }

    private val pageSchemes = setOf("http", "https", "file", "about", "data", "javascript", "blob")

    /**
     * False for a web page's own URL (the web view loads it) and for one that names no app; true once
     * the link's intent is launched. "intent:" URLs are read as the intents they describe, kept to
     * browsable activities (no named component or selector).
     */
    @JvmStatic
    fun resolve(url: String?, launcher: IntentLauncher): Boolean {
        val scheme = url?.let { Uri.parse(it).scheme?.lowercase() } ?: return false
        if (scheme in pageSchemes) return false
        return runCatching {
            val intent = if (scheme == "intent") Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
            } else Intent(Intent.ACTION_VIEW, Uri.parse(url))
            launcher.launch(intent)
            true
        }.getOrDefault(false)
    }

    /** Opens the URL in the app that views it (a download link in the browser); nothing when none does. */
    @JvmStatic
    fun openUrl(activity: android.app.Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ignored: android.content.ActivityNotFoundException) {
        }
    }
}

package unnamed

import java.lang.ref.WeakReference

/**
 * Watches one web app page: when its URL was loaded, when it showed and when its script said it
 * was ready (see WebAppDisplayMonitor).
 */
interface PreRenderable {
    var isPreRender: Boolean

    /** The page's web view or WebViewBridge, to which the report is sent. */
    var webviewRef: WeakReference<Any>?

    fun markDisplay(force: Boolean)

    fun markJsReady(force: Boolean)

    fun markLoadUrl(force: Boolean)

    fun monitorClean()

    fun setJsReadyTimeout()
}

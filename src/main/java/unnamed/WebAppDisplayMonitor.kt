/*
 * Records when a web app's URL load started, when it was displayed, and when its JavaScript became
 * ready or timed out. Each mark method stamps the current time into the shared WebAppDisplayInfo,
 * and every one except markLoadUrl then tries to report. A report sends the JSON to whatever
 * webviewRef holds and also logs an SLS event. monitorClean swaps in a fresh info object so timing
 * can start over.
 */
package unnamed

import android.webkit.WebView
import com.vallenix.android.ytkjsbridge.sendJsonToWebView
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.webapp.monitor.WebAppDisplayInfo
import org.json.JSONObject
import java.lang.ref.WeakReference

class WebAppDisplayMonitor : PreRenderable {
    val logger: LogFactory.PrefixedLogger

    var displayInfo: WebAppDisplayInfo
    override var isPreRender: Boolean = false
        set(value) {
            field = value
            displayInfo.setPrerender(value)
        }
    override var webviewRef: WeakReference<Any>? = null

    init {
        val tree = TreeLogger.tree
        tree.setTag("WebToApp")
        this.logger = LogFactory.PrefixedLogger(tree, "WebAppMonitor")
        this.displayInfo = WebAppDisplayInfo()
    }

    // Reports only once load, display and js-ready (or its timeout) are all known
    fun reportDisplayInfo() {
        if (displayInfo.getWebappLoadUrlTimestamp() == 0L ||
            displayInfo.getWebappDisplayTimestamp() == 0L ||
            displayInfo.getJsReadyTimestamp() == 0L && !displayInfo.getJsReadyTimeout()) {
            return
        }

        // webviewRef may hold a WebView or a WebViewBridge. A cleared or other referent only gets
        // a debug log, but the SLS event is still sent.
        val ref = webviewRef
        val webView = if (ref != null) ref.get() else null
        if (webView is WebView) {
            sendJsonToWebView(webView, JSONObject(displayInfo.writeJson()))
        } else {
            val bridgeRef = webviewRef
            val bridge = if (bridgeRef != null) bridgeRef.get() else null
            if (bridge is WebViewBridge) {
                bridge.sendEvent(JSONObject(displayInfo.writeJson()))
            } else {
                logger.debug("webview is null, webappDisplayInfo: " + displayInfo)
            }
        }

        SlsClog.logEventToCategory(
            "WebAppMonitor/webappDisplayInfo",
            Pair("value", displayInfo.writeJson())
        )
    }

    override fun markDisplay(force: Boolean) {
        // Without force, only the first mark counts. With force, the timestamp is replaced and the
        // info can be reported again.
        if (force || displayInfo.getWebappDisplayTimestamp() == 0L) {
            displayInfo.setWebappDisplayTimestamp(System.currentTimeMillis())
            reportDisplayInfo()
            logger.verbose("markDisplay()")
        }
    }

    override fun markJsReady(force: Boolean) {
        if (force || displayInfo.getJsReadyTimestamp() == 0L) {
            // A late js-ready clears an earlier timeout, so one load can be reported first as
            // timed out and then again with a real time.
            displayInfo.setJsReadyTimeout(false)
            displayInfo.setJsReadyTimestamp(System.currentTimeMillis())
            reportDisplayInfo()
            logger.verbose("markJsReady()")
        }
    }

    override fun markLoadUrl(force: Boolean) {
        if (force || displayInfo.getWebappLoadUrlTimestamp() == 0L) {
            displayInfo.setWebappLoadUrlTimestamp(System.currentTimeMillis())
            logger.verbose("markLoadUrl()")
        }
    }

    override fun monitorClean() {
        displayInfo = WebAppDisplayInfo()
    }

    override fun setJsReadyTimeout() {
        displayInfo.setJsReadyTimeout(true)
        reportDisplayInfo()
        logger.verbose("setJsReadyTimeout()")
    }
}

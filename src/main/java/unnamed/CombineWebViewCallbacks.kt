package unnamed

import android.webkit.ValueCallback
import android.webkit.WebResourceResponse
import com.zebra.android.common.base.YtkActivity

/**
 * The page's host side of a combine web view (system or X5): what its clients call back for
 * downloads, loads, URLs, errors, logs and file choosing.
 */
class CombineWebViewCallbacks(
    /** url, user agent, content disposition, mime type, content length. */
    val downloadStart: (String?, String?, String?, String?, Long) -> Unit,
    val pageFinished: (String?) -> Unit,
    /** True when the app handles a native:// url itself. */
    val handleNativeUrl: (String) -> Boolean,
    /** True when the page asks that this url not be served from the cache. */
    val disallowIntercept: (String) -> Boolean,
    val interceptUrl: (String?) -> WebResourceResponse?,
    val interceptRequest: (Any?) -> WebResourceResponse?,
    /** url, error code, error message. */
    val urlLoadFailed: (String?, Int, String?) -> Unit,
    /** The web view's renderer is gone: the page's host closes. */
    val renderProcessGone: () -> Unit,
    /** A log line: node name and one parameter. */
    val log: (String, Pair<String, Any?>) -> Unit,
    val activity: () -> YtkActivity?,
    /** True when another app or screen took the url. */
    val resolveIntent: (String) -> Boolean,
    /** True when the url was one the page's host handles itself (view, url). */
    val specialUrl: (Any?, String?) -> Boolean,
    /** The page's file input (web view, callback, chooser params); true when the chooser took it. */
    val showFileChooser: (Any, ValueCallback<*>, Any) -> Boolean,
)

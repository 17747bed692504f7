/*
 * Logs one error line for a web view whose render process is gone, naming the component, URL,
 * crash flag, context class and tags, then runs the optional onTerminated callback.
 */
package com.zebra.android.webview.utils

import android.content.Context
import android.util.Log
import android.view.View
import android.webkit.RenderProcessGoneDetail

/** Reports a web view whose render process died, then lets the caller close what showed it. */
object RenderProcessGoneReporter {
    @JvmStatic
    @JvmOverloads
    fun reportRenderProcessGone(
        view: View?,
        url: String?,
        componentName: String,
        context: Context? = view?.context,
        detail: RenderProcessGoneDetail? = null,
        isCrash: Boolean = detail?.didCrash() ?: false,
        tags: Array<Pair<String, String>> = emptyArray(),
        onTerminated: (() -> Unit)? = null,
    ) {
        // Tags join as key=value separated by ", ": [(a,1),(b,2)] gives "a=1, b=2", and no tags
        // give an empty string.
        val extra = tags.joinToString { "${it.first}=${it.second}" }
        Log.e("RenderProcessGone", "$componentName url=$url crash=$isCrash context=${context?.javaClass?.simpleName} $extra")
        onTerminated?.invoke()
    }
}

/*
 * Gives a Tencent X5 web view the same per-view bridge as the system WebView: scripts are
 * evaluated on the main thread through a weak reference, and the object is injected once.
 */
package com.vallenix.android.ytkjsbridgex5

import com.tencent.smtt.sdk.WebView
import com.vallenix.android.ytkjsbridge.YTKJsBridge
import java.lang.ref.WeakReference

/** The JavaScript bridge of an X5 web view (see [YTKJsBridge]). */
val WebView.x5YtkjsBridge: YTKJsBridge
    get() = WeakReference(this).let { ref ->
        YTKJsBridge.of(this, { script -> YTKJsBridge.onMain { ref.get()?.evaluateJavascript(script, null) } }) { obj, name ->
            addJavascriptInterface(obj, name)
        }
    }

/**
 * A plain function form of x5YtkjsBridge, for callers outside Kotlin.
 */
fun getX5JsBridge(webView: WebView): YTKJsBridge = webView.x5YtkjsBridge

package com.vallenix.android.ytkjsbridgex5

import com.tencent.smtt.sdk.WebView
import com.vallenix.android.ytkjsbridge.YTKJsBridge

/** The JavaScript bridge of an X5 web view (see [YTKJsBridge]). */
val WebView.x5YtkjsBridge: YTKJsBridge
    get() = YTKJsBridge.of(this, { script -> YTKJsBridge.onMain { evaluateJavascript(script, null) } }) { obj, name ->
        addJavascriptInterface(obj, name)
    }

fun getX5JsBridge(webView: WebView): YTKJsBridge = webView.x5YtkjsBridge

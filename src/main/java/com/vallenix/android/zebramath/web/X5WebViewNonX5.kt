/*
 * Placeholder view that meets JsBridgeBase without any web engine. getRealView returns itself so
 * the view can be added to a layout, while each other member throws IllegalStateException as soon
 * as it is called.
 */
package com.vallenix.android.zebramath.web

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.JsBridgeBase

class X5WebViewNonX5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), JsBridgeBase {

    final override fun loadUrl(url: String) {
        // Throws at once, so any page load that reaches this stub fails at the caller.
        throw IllegalStateException("Should not use x5webView in google play channel")
    }

    /**
     * The only member that does not throw, which lets X5WebView's init add this view to its frame
     * without error.
     */
    override fun getRealView(): View {
        return this
    }

    override fun setYTKJsBridgeDebugMode(isDebug: Boolean) {
        throw IllegalStateException("Should not use x5webView in google play channel")
    }

    override fun setVisible(isVisible: Boolean) {
        throw IllegalStateException("Should not use x5webView in google play channel")
    }

    final override fun onResume() {
        throw IllegalStateException("Should not use x5webView in google play channel")
    }

    final override fun onPause() {
        throw IllegalStateException("Should not use x5webView in google play channel")
    }

    final override fun destroy() {
        throw IllegalStateException("Should not use x5webView in google play channel")
    }
}

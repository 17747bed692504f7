/*
 * Frame that picks a web engine once, at construction, from VendorUtils.isX5Disabled, then
 * forwards every bridge and lifecycle call to it. The chosen view fills the frame with
 * MATCH_PARENT params.
 */
package com.vallenix.android.zebramath.web

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zebra.android.common.util.VendorUtils
import unnamed.JsBridgeBase

/**
 * 将 X5WebView 拆分为 x5 和 非 x5 两种实现，在构造方法做过滤
 */
class X5WebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), JsBridgeBase {

    /**
     * When X5 is disabled the stub X5WebViewNonX5 is chosen. All of its methods except getRealView
     * throw, so callers must avoid loading and lifecycle calls in that case.
     */
    private val webView: JsBridgeBase = if (VendorUtils.isX5Disabled()) {
        X5WebViewNonX5(context)
    } else {
        X5WebViewWithX5(context)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so webView is
     * already set when this runs.
     */
    init {
        webView.let {
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(it.getRealView(), lp)
        }
    }

    final override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    /**
     * Returns the inner engine view, not this frame.
     */
    override fun getRealView(): View {
        return webView.getRealView()
    }

    override fun setYTKJsBridgeDebugMode(isDebug: Boolean) {
        webView.setYTKJsBridgeDebugMode(isDebug)
    }

    override fun setVisible(isVisible: Boolean) {
        webView.setVisible(isVisible)
    }

    final override fun onResume() {
        webView.onResume()
    }

    final override fun onPause() {
        webView.onPause()
    }

    final override fun destroy() {
        webView.destroy()
    }
}

/*
 * Makes a WebView act as its own WebAppHost: getWebView returns the view itself, and getActivity
 * casts the view's context, so the view must be created with a BaseWebAppActivity context or the
 * cast throws.
 */
package com.vallenix.android.zebraenglish.web.commonweb

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.vallenix.android.zebraenglish.web.BaseWebAppActivity
import unnamed.WebAppHost

class CommonWebView : WebView, WebAppHost {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getActivity(): BaseWebAppActivity {
        return context as BaseWebAppActivity
    }

    override fun getWebView(): WebView = this
}

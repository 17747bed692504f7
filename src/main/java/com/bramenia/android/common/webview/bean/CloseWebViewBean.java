package com.bramenia.android.common.webview.bean;

import com.bramenia.android.common.webview.base.JsBridgeBean;

/** A page's "CommonWebView" command that closes the page's screen. */
public class CloseWebViewBean extends JsBridgeBean {
}

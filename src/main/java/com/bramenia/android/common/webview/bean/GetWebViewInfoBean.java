package com.bramenia.android.common.webview.bean;

import com.bramenia.android.common.webview.base.JsBridgeBean;

/** A page's "CommonWebView" command that asks for the bridge's version. */
public class GetWebViewInfoBean extends JsBridgeBean {
}

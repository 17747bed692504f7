package com.bramenia.android.common.webview.bean;

import com.bramenia.android.common.webview.base.JsBridgeBean;

/** A page's "CommonWebView" command that asks to be told when the page is shown or hidden. */
public class SetOnVisibilityChangeBean extends JsBridgeBean {
}

package com.bramenia.android.common.webview.bean;

import com.bramenia.android.common.webview.base.JsBridgeBean;

/** A page's "CommonWebView" command that sets the title bar's right button: its click calls the page back. */
public class SetRightButtonBean extends JsBridgeBean {
}

package com.bramenia.android.common.webview.bean;

import com.bramenia.android.common.webview.base.JsBridgeBean;

/** A page's "CommonWebView" command that asks for the user: answered once the user has logged in (or with 801 when not). */
public class LoginBean extends JsBridgeBean {
}

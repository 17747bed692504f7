package com.bramenia.android.common.webview.bean;

import com.bramenia.android.common.webview.base.JsBridgeBean;

/** A page's "CommonWebView" doShare command: the share's info (a web app share info as JSON) and where it goes. */
public class DoShareBean extends JsBridgeBean {
    public String shareInfoJson;
    public SharePlatform type;
}

package com.bramenia.android.common.webview.bean;

import com.bramenia.android.common.webview.base.JsBridgeBean;

/** A page's "CommonWebView" command that puts its text on the clipboard. */
public class CopyToClipboardBean extends JsBridgeBean {
    public String text;
}

package com.bramenia.android.common.webview.bean;

import com.bramenia.android.common.webview.base.JsBridgeBean;

/** A page's "CommonWebView" command that saves a base64 image as a local file; the file's path goes back through it. */
public class Base64ToLocalPathBean extends JsBridgeBean {
    private String data;

    public String getData() {
        return data;
    }
}

package com.bramenia.android.common.webview.bean;

import com.bramenia.android.common.webview.base.JsBridgeBean;

/** A page's "CommonWebView" command that uploads an image; the uploaded image goes back through it. */
public class UploadImageBean extends JsBridgeBean {
}

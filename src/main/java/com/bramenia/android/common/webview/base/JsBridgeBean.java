package com.bramenia.android.common.webview.base;

import android.util.Base64;

import unnamed.JsonUtils;
import unnamed.WebViewHost;

/**
 * A command's arguments from a page's "CommonWebView" object, with the page's callback (trigger)
 * that the answer goes to.
 */
public class JsBridgeBean {
    public String trigger;

    public boolean hasTrigger() {
        return trigger != null && !trigger.isEmpty();
    }

    /**
     * Answers the page: its callback gets the base64 JSON of [errorCode (null on success), data...],
     * as the page's legacy "WebView" object answers, in the page's web view (or its host's).
     * Nothing without a web view or callback.
     */
    public void trigger(WebViewHost webView, Integer errorCode, Object... data) {
        if (webView == null || !hasTrigger()) {
            return;
        }
        Object[] args = new Object[data.length + 1];
        args[0] = errorCode;
        System.arraycopy(data, 0, args, 1, data.length);
        String encoded = Base64.encodeToString(JsonUtils.getGson().toJson(args).getBytes(), Base64.NO_WRAP);
        webView.loadUrl("javascript:" + trigger + "('" + encoded + "')");
    }

}

/*
 * Reports a subscribe-message failure back to the page: onFailure loads into the activity's web
 * view a JavaScript call of the function named by url, with the arguments (null, message), the
 * same null-first argument shape that ResultCallback uses.
 */
package com.vallenix.android.zebraenglish.web;

import org.jetbrains.annotations.NotNull;

import unnamed.SubscribeMsgHandler;
import unnamed.WebAppBridge;

public final class FailureCallback implements SubscribeMsgHandler.FailureCallback {
    public final GeneralShareWebAppActivity activity;
    public final String url;

    public FailureCallback(GeneralShareWebAppActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onFailure(@NotNull String message) {
        activity.webView.loadUrl(WebAppBridge.buildJavascriptCall(
                url, new Object[]{
                        null,
                        message
                }));
    }
}

/*
 * Turns a share result into a JavaScript call: onResult loads jsCallback with the arguments (null,
 * "success") or (null, "cancel") into the activity's web view. It is skipped once that view is
 * null, as BaseWebAppActivity.onDestroy leaves it.
 */
package com.vallenix.android.zebraenglish.web;

import unnamed.CommonHelper3;
import unnamed.ShareCallbackListener;
import unnamed.WebAppBridge;

public final class ResultCallback implements ShareCallbackListener {
    public final GeneralShareWebAppActivity activity;

    public ResultCallback(GeneralShareWebAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean success) {
        GeneralShareWebAppActivity act = activity;
        if (act.webView != null) {
            final String jsCallback = act.jsCallback;
            act.webView.loadUrl(CommonHelper3.isNotBlank(jsCallback) ? WebAppBridge.buildJavascriptCall(
                    jsCallback,
                    new Object[]{null, success ? "success" : "cancel"}
            ) : null);
        }
    }
}

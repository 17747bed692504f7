package com.vallenix.android.zebraenglish.web;

import com.bramenia.android.common.webview.bean.LoginBean;
import com.zebra.android.common.util.DeviceUtils;

public final class LoginCallback {
    public final GeneralShareWebAppActivity activity;

    public LoginCallback(GeneralShareWebAppActivity activity) {
        this.activity = activity;
    }

    public final void handleLogin(final LoginBean login) {
        GeneralShareWebAppActivity act = activity;
        if (act.shareService == null || !act.shareService.isShareEnabled()) {
            if (act.shareService != null) {
                act.shareService.shareFromActivity(act.getActivity(), DeviceUtils.shouldUseAlternateLogin() ? 1009 : -1);
            }
            act.pendingLogin = login;
        } else {
            login.trigger(act.webView, null);
        }
    }
}

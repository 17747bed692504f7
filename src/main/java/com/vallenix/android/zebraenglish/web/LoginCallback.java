/*
 * Runs a page's login request. When the user is logged in, the LoginBean is triggered at once on
 * the web view. Otherwise the login page is opened with request code 1009 for alternate login or
 * -1 otherwise, but only when webAppAbility exists, and the bean is stored in the activity's
 * loginBean.
 */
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
        if (act.webAppAbility == null || !act.webAppAbility.isLogin()) {
            if (act.webAppAbility != null) {
                act.webAppAbility.tryInvokeAuthLoginPage(act.getActivity(), DeviceUtils.shouldUseAlternateLogin() ? 1009 : -1);
            }
            act.loginBean = login;
        } else {
            login.trigger(act.webView, null);
        }
    }
}

package com.vallenix.android.zebraenglish.web.commonweb;

import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;

import unnamed.CommonWebEventHandler;
import unnamed.CommonWebLifecycleHandler;
import unnamed.ImageBridgeHost;
import unnamed.JsBridgeHost;
import unnamed.LoginBridgeHost;
import unnamed.NavigationBridgeHost;
import unnamed.ShareBridgeHost;
import unnamed.WebAppHost;

/**
 * The share-able web page's "CommonWebView" JavaScript object: the page's hosts that its commands act on,
 * and the handlers of the page's lifecycle and events.
 */
public class CommonWebAppHandler {
    public final WebAppHost webApp;
    public final GeneralShareWebAppActivity activity;
    public JsBridgeHost pageHost;
    public ImageBridgeHost imageHost;
    public LoginBridgeHost loginHost;
    public ShareBridgeHost shareHost;
    public NavigationBridgeHost navigationHost;
    public CommonWebLifecycleHandler lifecycleHandler;
    public CommonWebEventHandler eventHandler;

    public CommonWebAppHandler(WebAppHost webApp, GeneralShareWebAppActivity activity) {
        this.webApp = webApp;
        this.activity = activity;
    }

    /** The object that the page reaches as "CommonWebView". */
    public Object getJsInterface() {
        return this;
    }

    public void setPageHost(JsBridgeHost host) {
        pageHost = host;
    }

    public void setImageHost(ImageBridgeHost host) {
        imageHost = host;
    }

    public void setLoginHost(LoginBridgeHost host) {
        loginHost = host;
    }

    public void setShareHost(ShareBridgeHost host) {
        shareHost = host;
    }

    public void setNavigationHost(NavigationBridgeHost host) {
        navigationHost = host;
    }

    public void setLifecycleHandler(CommonWebLifecycleHandler handler) {
        lifecycleHandler = handler;
    }

    public void setEventHandler(CommonWebEventHandler handler) {
        eventHandler = handler;
    }
}

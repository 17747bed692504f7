/*
 * Maps each page command name to a bean class and a handler, and runs the handler for a call from
 * the page. Each method the page can call forwards its name and raw argument string to dispatch,
 * which Base64-decodes the argument, parses the JSON into the registered bean class and posts the
 * handler to the main thread. The hosts and the lifecycle and event handlers are filled in through
 * the setters after construction. The handlers built here are given this object, so they can reach
 * the hosts and the two handlers through it.
 */
package com.vallenix.android.zebraenglish.web.commonweb;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.bramenia.android.common.webview.base.JsBridgeBean;
import com.bramenia.android.common.webview.bean.Base64ToLocalPathBean;
import com.bramenia.android.common.webview.bean.CloseWebViewBean;
import com.bramenia.android.common.webview.bean.CopyToClipboardBean;
import com.bramenia.android.common.webview.bean.DoShareBean;
import com.bramenia.android.common.webview.bean.GetWebViewInfoBean;
import com.bramenia.android.common.webview.bean.LoginBean;
import com.bramenia.android.common.webview.bean.PayBean;
import com.bramenia.android.common.webview.bean.SetOnVisibilityChangeBean;
import com.bramenia.android.common.webview.bean.SetRightButtonBean;
import com.bramenia.android.common.webview.bean.UploadImageBean;
import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;
import com.vallenix.android.zebraenglish.web.LoginCallback;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppContextUtils;
import unnamed.Base64ToLocalPathTask;
import unnamed.ClipboardBridgeHandler;
import unnamed.CloseWebViewHandler;
import unnamed.JsBridgeHandler;
import unnamed.JsonUtils;
import unnamed.PayBridgeHandler;
import unnamed.SetOnVisibilityChangeHandler;
import unnamed.SetRightButtonBridge;
import unnamed.UploadImageJsHandler;
import unnamed.WebViewInfoHandler;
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
 * and the handlers of the page's lifecycle and events. The page calls a command as
 * {@code CommonWebView.<command>(base64Json)}, the JSON being the command's bean (its arguments and the
 * callback, "trigger", that the answer goes to); the command's handler runs on the main thread.
 */
public class CommonWebAppHandler {
    /**
     * Handed to each Base64ToLocalPathTask that the "base64ToLocalPath" command builds.
     */
    public final WebAppHost webApp;
    /**
     * Handed to each LoginCallback that the "login" command builds.
     */
    public final GeneralShareWebAppActivity activity;
    /**
     * Each host stays null until its setter runs, so it is only set if that setter is called after
     * construction.
     */
    public JsBridgeHost pageHost;
    public ImageBridgeHost imageHost;
    public LoginBridgeHost loginHost;
    public ShareBridgeHost shareHost;
    public NavigationBridgeHost navigationHost;
    public CommonWebLifecycleHandler lifecycleHandler;
    public CommonWebEventHandler eventHandler;

    /**
     * Keyed by the command name the page uses; because it is a HashMap, registering a name a
     * second time replaces the earlier entry.
     */
    private final Map<String, Command> commands = new HashMap<>();

    /**
     * Pairs the class that a command's JSON is parsed into with the handler that receives the
     * parsed bean.
     */
    private static final class Command {
        final Class<? extends JsBridgeBean> beanType;
        final JsBridgeHandler handler;

        Command(Class<? extends JsBridgeBean> beanType, JsBridgeHandler handler) {
            this.beanType = beanType;
            this.handler = handler;
        }
    }

    /**
     * Registers ten commands. For the last two, a lambda builds a new task or callback on each
     * call instead of reusing one handler object.
     */
    public CommonWebAppHandler(WebAppHost webApp, GeneralShareWebAppActivity activity) {
        this.webApp = webApp;
        this.activity = activity;
        register("copyToClipboard", CopyToClipboardBean.class, new ClipboardBridgeHandler(this));
        register("closeWebView", CloseWebViewBean.class, new CloseWebViewHandler(this));
        register("pay", PayBean.class, new PayBridgeHandler(this));
        register("setOnVisibilityChange", SetOnVisibilityChangeBean.class, new SetOnVisibilityChangeHandler(this));
        register("setRightButton", SetRightButtonBean.class, new SetRightButtonBridge(this));
        register("uploadImage", UploadImageBean.class, new UploadImageJsHandler(this));
        register("getWebViewInfo", GetWebViewInfoBean.class, new WebViewInfoHandler(this));
        register("doShare", DoShareBean.class, new DoShareHandler(this));
        // The cast cannot fail: dispatch parses this command's JSON into Base64ToLocalPathBean,
        // the class registered with it.
        register("base64ToLocalPath", Base64ToLocalPathBean.class,
                bean -> new Base64ToLocalPathTask(webApp, (Base64ToLocalPathBean) bean).execute());
        register("login", LoginBean.class, bean -> new LoginCallback(activity).handleLogin((LoginBean) bean));
    }

    /**
     * Public, so other code can add commands or override one registered by the constructor. The
     * last registration for a name wins.
     */
    public void register(String command, Class<? extends JsBridgeBean> beanType, JsBridgeHandler handler) {
        commands.put(command, new Command(beanType, handler));
    }

    /**
     * Runs the page's command on the main thread with its parsed bean. Returns false for a command
     * that nothing handles or arguments that don't parse.
     */
    public boolean dispatch(String command, String base64Json) {
        // A name with no registered command returns false, and no handler runs.
        Command entry = commands.get(command);
        if (entry == null) {
            return false;
        }
        JsBridgeBean bean;
        try {
            // A null argument is parsed as an empty JSON object, so the handler still gets a bean,
            // whose fields are left unset by the JSON. The decoded bytes use the platform default
            // charset.
            String json = base64Json == null ? "{}" : new String(Base64.decode(base64Json, Base64.DEFAULT));
            bean = JsonUtils.fromJson(entry.beanType, json);
        } catch (RuntimeException e) {
            return false;
        }
        // A parser result of null is treated as a failed parse.
        if (bean == null) {
            return false;
        }
        // The handler runs later on the main thread, so true means only that the command was
        // queued, not that it succeeded.
        AppContextUtils.postOnMain(() -> entry.handler.handle(bean));
        return true;
    }

    @JavascriptInterface
    public void copyToClipboard(String args) {
        dispatch("copyToClipboard", args);
    }

    @JavascriptInterface
    public void closeWebView(String args) {
        dispatch("closeWebView", args);
    }

    @JavascriptInterface
    public void pay(String args) {
        dispatch("pay", args);
    }

    @JavascriptInterface
    public void setOnVisibilityChange(String args) {
        dispatch("setOnVisibilityChange", args);
    }

    @JavascriptInterface
    public void setRightButton(String args) {
        dispatch("setRightButton", args);
    }

    @JavascriptInterface
    public void uploadImage(String args) {
        dispatch("uploadImage", args);
    }

    @JavascriptInterface
    public void getWebViewInfo(String args) {
        dispatch("getWebViewInfo", args);
    }

    @JavascriptInterface
    public void doShare(String args) {
        dispatch("doShare", args);
    }

    @JavascriptInterface
    public void base64ToLocalPath(String args) {
        dispatch("base64ToLocalPath", args);
    }

    @JavascriptInterface
    public void login(String args) {
        dispatch("login", args);
    }

    /** The object that the page reaches as "CommonWebView". */
    public Object getJsInterface() {
        // Returns this object, so the page can call exactly the @JavascriptInterface methods
        // above.
        return this;
    }

    /**
     * Each setter is a plain assignment: a later call replaces the host, and passing null clears
     * it.
     */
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

/*
 * Bridges JavaScript calls from a WebView page to native code. Each @JavascriptInterface method
 * receives a Base64 JSON payload shaped like {"arguments":[{...}],"callback":"name"}, reads its
 * fields from the first argument and mostly packs them into an android.os.Message whose what code
 * names the command. dispatchToListeners hands that Message to every CallbackListener registered
 * under a channel name ("GeneralShareWebApp", "MultiGame" or "WordGame"), and those listeners
 * carry the command out. Replies go back as javascript: URLs built by buildCallbackUrl,
 * WebAppBridge.buildJavascriptCall or notifyWebView, each wrapping a Base64 JSON array whose first
 * slot is kept for an error. A few commands act directly: the image, camera and load-complete
 * calls post work to the host fields set by the set*Host methods, and pay drives ZPayment and
 * answers through pendingTrigger. Bridge calls arrive off the UI thread, so most work that touches
 * the WebView or views is posted to the main thread.
 */
package com.vallenix.android.zebraenglish.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.vallenix.android.zebraenglish.account.data.Profile;
import com.vallenix.android.zebraenglish.dialog.ProgressDialog;
import com.vallenix.android.zebraenglish.log.SlsClog;
import com.vallenix.android.zebraenglish.oral.data.DeviceDataHolder;
import com.vallenix.android.zebraenglish.payment.data.Payment;
import com.vallenix.android.zebraenglish.payment.data.PrepayResponse;
import com.vallenix.android.zebraenglish.payment.utils.PaymentCallbackWrapper;
import com.vallenix.android.zebraenglish.payment.utils.ZPayment;
import com.vallenix.android.zebraenglish.web.data.ParamEmptyProfile;
import com.vallenix.android.zebraenglish.web.data.Position;
import com.vallenix.android.zebraenglish.web.fragment.AudioRecordFragment;
import com.vallenix.android.zebraenglish.web.jsinterface.bean.BaseBean;
import com.vallenix.android.zebraenglish.web.jsinterface.bean.CameraBean;
import com.vallenix.android.zebraenglish.web.jsinterface.bean.CaptureBean;
import com.vallenix.android.zebraenglish.web.jsinterface.bean.ChooseImageBean;
import com.vallenix.android.zebraenglish.web.jsinterface.bean.PreviewImageBean;
import com.vallenix.android.zebraenglish.web.jsinterface.bean.ShowAudioRecordBean;
import com.vallenix.android.zebraenglish.web.jsinterface.bean.UploadImageBean;
import com.vallenix.android.zebraenglish.web.subscribemsg.SubscribeMsgParams;
import com.vallenix.kiddoforappapi.KiddoService;
import com.vallenix.payment.PaymentHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zensazo.android.common.data.BaseData;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.android.common.util.DeviceConstants;
import com.zebra.android.common.util.DeviceUtils;
import com.zebra.android.common.utils.AppStoreHelper;
import com.zebra.android.lib.zebraPayment.ZebraPaymentConfigManager;
import com.zebra.android.profile.WebProfile;
import com.zebra.android.ui.ZToast;
import com.zebra.android.ui.login.InputUtils;
import com.zebra.biz.launch.AppsFlyerService;
import com.zebra.curry.resources.LangUtils;
import com.zebra.lib.log.tags.BizTag;
import com.zebra.service.account.AccountServiceApi;
import com.zebra.service.share.ShareServiceApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import kotlin.Pair;

import unnamed.ActivityBase;
import unnamed.ActivityPageController;
import unnamed.AppInfoProvider;
import unnamed.AppContextUtils;
import unnamed.AudioRecordHelper;
import unnamed.Forest;
import unnamed.LogFactory;
import unnamed.CallbackListener;
import unnamed.CameraPermissionAction;
import unnamed.StringCheck;
import unnamed.ConanGameCommand;
import unnamed.GlobalIdProvider;
import unnamed.IntParser;
import unnamed.JsMessage;
import unnamed.JsonUtils;
import unnamed.AppContext;
import unnamed.KiddoServiceHolder;
import unnamed.TreeLogger;
import unnamed.ZebraMaskProvider;
import unnamed.DeviceInfoUtil;
import unnamed.PaymentSettings;
import unnamed.PrefStore;
import unnamed.UserSerialPreference;
import unnamed.RedeemCodeEncryptor;
import unnamed.RouterServiceLocator;
import unnamed.StringRes;
import unnamed.TimeZoneUtils;
import unnamed.FreeLessonTips;
import unnamed.UserSession;
import unnamed.WebAppBridge;

/**
 * One instance serves one WebView: webView receives every reply URL, and hostActivity backs the
 * dialogs, the share queries and the UI-thread hops, so both have to be set before the page calls
 * in.
 */
public final class VallenixWebAppApi implements WebAppBridge {
    public GeneralShareWebAppActivity hostActivity;
    public WebView webView;
    /**
     * Channel chosen by the last pay call (the WeChat or Alipay app constant); runJsCallback puts
     * it back to -1 once a result has been reported.
     */
    public int payChannel;
    /**
     * JavaScript function name taken from the last pay call; runJsCallback calls it with the
     * payment result and then clears it.
     */
    public String pendingTrigger;
    /**
     * Share app entries keyed by package name, filled by getShareTargets; doShare looks up the
     * page's type argument as one of these keys.
     */
    public HashMap shareChannelsByType = new HashMap();
    public HashMap<String, Integer> payMessageIds = new HashMap<>();
    /**
     * These six host fields are filled by the set*Host methods below, one for each of chooseImage,
     * previewImage, uploadImage, camera, capture and jsLoadComplete; each of those commands skips
     * its native step while its host is null.
     */
    public GeneralShareWebAppActivity chooseImageActivity;
    public GeneralShareWebAppActivity previewImageActivity;
    public GeneralShareWebAppActivity uploadImageActivity;
    public GeneralShareWebAppActivity cameraActivity;
    public GeneralShareWebAppActivity captureActivity;
    public GeneralShareWebAppActivity loadCompleteActivity;
    /**
     * Maps a channel name to a List of CallbackListener in registration order; a listener added
     * twice is listed twice and then receives each message twice.
     */
    public HashMap callbackListeners = new HashMap();
    /**
     * App-list ids that getShareTargets may offer; the static block below fills it with 0 and 1.
     */
    public static final HashSet allowedShareTypes;

    {
        // The codes that a failed payment answers the page with; 0 is success.
        payMessageIds.put("pay_failed", 1);
        payMessageIds.put("pay_canceled", 2);
        payMessageIds.put("no_wechat", 3);
        payMessageIds.put("low_wechat", 4);
    }

    /** Adds a handler of the messages that the commands post under [name] ("GeneralShareWebApp", ...). */
    public final void setMessageHandler(String name, CallbackListener handler) {
        // The list is created when the first handler for a name arrives; later handlers are
        // appended with no duplicate check.
        List list = (List) callbackListeners.get(name);
        if (list == null) {
            list = new ArrayList();
            callbackListeners.put(name, list);
        }
        list.add(handler);
    }

    static {
        HashSet set = new HashSet();
        allowedShareTypes = set;
        set.add(0);
        allowedShareTypes.add(1);
    }

    /**
     * Calls the function held in pendingTrigger with args; the pay flow uses it for every outcome,
     * including the WeChat checks that end before any payment starts.
     */
    public final void runJsCallback(@NonNull Object[] args) {
        final String buildJavascriptCall = WebAppBridge.buildJavascriptCall(pendingTrigger, args);
        AppContextUtils.postOnMain(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(buildJavascriptCall);
            }
        });
        // The call string was already captured above, so clearing the trigger here does not change
        // the load that is still waiting on the main thread.
        pendingTrigger = null;
        payChannel = -1;
    }

    /**
     * Builds javascript:<callback>('<Base64 JSON>') from the payload's top-level callback name.
     * Base64 flag 0 breaks long output into lines, so newlines are removed to keep the URL a
     * single statement. Example: args {null, "ok"} with callback "cb1" gives
     * javascript:cb1('...'), where the quoted text is the Base64 of the JSON array [null,"ok"].
     */
    public static String buildCallbackUrl(Map map, Object[] args) {
        String gson = JsonUtils.getGson().toJson(args);
        return new StringBuilder().append("javascript:")
            .append(map.get("callback"))
            .append("('")
            .append(Base64.encodeToString(gson.getBytes(), 0).replace("\n", ""))
            .append("')")
            .toString();
    }

    /**
     * Progress dialog that openWechatApp shows when isPure is true.
     */
    public static class GoToWechatDialog extends ProgressDialog {
        @Override
        public final String getLoadingText() {
            return LangUtils.getString(StringRes.zebra_common_go_to_wechat);
        }
    }

    /**
     * Progress dialog that openWechatApp shows when isPure is false or absent.
     */
    public static class CopyQrcodeWechatDialog extends ProgressDialog {
        @Override
        public final String getLoadingText() {
            return LangUtils.getString(StringRes.wechat_copy_qrcode_jump_wechat);
        }
    }

    /**
     * Shows a waiting dialog and, 1000 ms later, removes it, opens WeChat and posts message 31.
     * isPure picks the dialog, and any value that is not a Boolean counts as false. withTrigger
     * adds a ready-made trigger call (null error, success text) to the bundle, but only when the
     * page sent a non-blank trigger.
     */
    public final void openWechatApp(@NonNull String encodedParams, final boolean withTrigger) {
        final Map params = decode(encodedParams);
        Object jsArgument = getJsArgument("isPure", params);
        final boolean isPure;
        if (jsArgument instanceof Boolean) {
            isPure = (Boolean) jsArgument;
        } else {
            isPure = false;
        }
        YtkActivity activity = hostActivity;
        // An empty app id is passed; this API object is used only for the install check and to
        // launch WeChat.
        final IWXAPI createWxApi = ShareServiceApi.INSTANCE.getWeChatUtils().createWxApi(activity, "");
        // When WeChat is missing or reports a support level below the fixed threshold, only a
        // toast appears: no dialog is shown, no message is posted and the page gets no reply.
        if (!createWxApi.isWXAppInstalled() || createWxApi.getWXAppSupportAPI() < 570425345) {
            ZToast.showDefault(LangUtils.getString(StringRes.zebra_common_please_install_wechat));
        } else {
            if (isPure) {
                activity.getContextDelegate().showDialogFragment(GoToWechatDialog.class, null);
            } else {
                activity.getContextDelegate().showDialogFragment(CopyQrcodeWechatDialog.class, null);
            }
            // Posting through the WebView runs the task on the UI thread; because isPure is final
            // and captured, the dialog removed is always the one that was shown.
            this.webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isPure) {
                        hostActivity.getContextDelegate().removeFragment(GoToWechatDialog.class);
                    } else {
                        hostActivity.getContextDelegate().removeFragment(CopyQrcodeWechatDialog.class);
                    }
                    createWxApi.openWXApp();
                    Message message = new Message();
                    message.what = 31;
                    Bundle bundle = new Bundle();
                    if (withTrigger) {
                        String trigger = (String) getJsArgument("trigger", params);
                        if (StringCheck.isNotBlank(trigger)) {
                            bundle.putString("trigger", WebAppBridge.buildJavascriptCall(trigger, new Object[]{null, LangUtils.getString(StringRes.webapp_success)}));
                        }
                    }
                    message.setData(bundle);
                    dispatchToListeners("GeneralShareWebApp", message);
                }
            }, 1000);
        }
    }

    /**
     * Sets the host that jsLoadComplete marks ready; a later call replaces the earlier host.
     */
    @Override
    public final void setPageHost(@NonNull GeneralShareWebAppActivity activity) {
        loadCompleteActivity = activity;
    }

    /**
     * Sets the host that uploadImage hands its bean to.
     */
    @Override
    public final void setLoginHost(@NonNull GeneralShareWebAppActivity activity) {
        uploadImageActivity = activity;
    }

    /**
     * Sets the host that camera stores its bean on and asks camera permission from.
     */
    @Override
    public final void setCommonHost(@NonNull GeneralShareWebAppActivity activity) {
        cameraActivity = activity;
    }

    /**
     * Sets the host that chooseImage stores its bean on and asks for images.
     */
    @Override
    public final void setImageHost(@NonNull GeneralShareWebAppActivity activity) {
        chooseImageActivity = activity;
    }

    /**
     * Sets the host that previewImage asks to preview images.
     */
    @Override
    public final void setNavigationHost(@NonNull GeneralShareWebAppActivity activity) {
        previewImageActivity = activity;
    }

    /**
     * Sets the host that capture asks to capture the WebView.
     */
    @Override
    public final void setShareHost(@NonNull GeneralShareWebAppActivity activity) {
        captureActivity = activity;
    }

    /**
     * Base64-decodes with flag 0 and parses the JSON into a map of Object values. The callers'
     * casts to Double for numbers, LinkedTreeMap for objects and ArrayList for arrays depend on
     * the shape this parse produces.
     */
    @Override
    public final Map<String, Object> decode(String encodedParams) {
        return JsonUtils.parseJsonType(new String(Base64.decode(encodedParams, 0)), new TypeToken<Map<String, Object>>() {});
    }

    /**
     * Answers a callback stored on window. The payload is [0,data] on success or ["error",data]
     * otherwise; it is Base64-encoded with newlines removed. data must already be JSON text
     * because it is spliced in unchanged. Example: callback "cb", data "{}" and no error load
     * javascript:window.cb("<Base64 of [0,{}]>").
     */
    @Override
    public final void notifyWebView(final String callback, final String error, final String data) {
        AppContextUtils.postOnMain(new Runnable() {
            @Override
            public void run() {
                String payload = error == null ? "[0," + data + "]" : "[\"" + error + "\"," + data + "]";
                String encoded = Base64.encodeToString(payload.getBytes(), 0);
                String result = encoded.contains("\n") ? encoded.replaceAll("\n", "") : encoded;
                webView.loadUrl("javascript:window." + callback + "(\"" + result + "\")");
            }
        });
    }

    /**
     * Posts message 34. The trigger key always holds either a complete call (null error, success
     * text) or "" when the page sent no non-blank trigger.
     */
    @JavascriptInterface
    public void registerAppearEvent(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 34;
        Bundle bundle = new Bundle();
        String trigger = (String) getJsArgument("trigger", params);
        bundle.putString("trigger", StringCheck.isNotBlank(trigger) ? WebAppBridge.buildJavascriptCall(trigger, new Object[]{null, LangUtils.getString(StringRes.webapp_success)}) : "");
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    /**
     * Passes the same Message object to each listener of the channel in registration order; a
     * channel with no listeners drops the message without any error.
     */
    public final void dispatchToListeners(String name, Message message) {
        List list = (List) callbackListeners.get(name);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ((CallbackListener) list.get(i)).sendMessage(message);
            }
        }
    }

    /**
     * Replies through message 10 with the deduplicated package names from getShareTargets; working
     * out the targets also refreshes shareChannelsByType for doShare.
     */
    @JavascriptInterface
    public void getShareList(String encodedParams) {
        Object[] shareTargets = getShareTargets();
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 10;
        Bundle bundle = new Bundle();
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, shareTargets}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    /**
     * Reads key from the first element of the payload's arguments list. Returns null when the map
     * is null, has no arguments or the list is empty, and ignores any later elements. Example:
     * {"arguments":[{"title":"Hi"}]} gives "Hi" for title and null for text.
     */
    public static Object getJsArgument(String key, Map map) {
        List list = null;
        if (map != null && map.containsKey("arguments")) {
            list = (ArrayList) map.get("arguments");
        }
        if ((list == null || list.isEmpty())) {
            return null;
        }
        return ((Map) list.get(0)).get(key);
    }

    /**
     * Message 29 carries the content, its type and a success reply; the copying itself is left to
     * the listener.
     */
    @JavascriptInterface
    public void setClipboardData(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 29;
        Bundle bundle = new Bundle();
        bundle.putString("content", (String) getJsArgument("content", params));
        bundle.putString("type", (String) getJsArgument("type", params));
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, LangUtils.getString(StringRes.webapp_success)}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    /**
     * Message 22. hidden is unboxed, so the page has to send it. A blank text becomes "", a blank
     * trigger becomes "", and url holds the setting-success reply.
     */
    @JavascriptInterface
    public void setLeftButton(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 22;
        Bundle bundle = new Bundle();
        bundle.putBoolean("hidden", (Boolean) getJsArgument("hidden", params));
        String text = (String) getJsArgument("text", params);
        if (!StringCheck.isNotBlank(text)) {
            text = "";
        }
        bundle.putString("text", text);
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, LangUtils.getString(StringRes.webapp_setting_success)}));
        String trigger = (String) getJsArgument("trigger", params);
        bundle.putString("trigger", StringCheck.isNotBlank(trigger) ? WebAppBridge.buildJavascriptCall(trigger, new Object[]{null, LangUtils.getString(StringRes.webapp_success)}) : "");
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    /**
     * Builds the same bundle as setLeftButton, posted as message 23.
     */
    @JavascriptInterface
    public void setRightButton(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 23;
        Bundle bundle = new Bundle();
        bundle.putBoolean("hidden", (Boolean) getJsArgument("hidden", params));
        String text = (String) getJsArgument("text", params);
        if (!StringCheck.isNotBlank(text)) {
            text = "";
        }
        bundle.putString("text", text);
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, LangUtils.getString(StringRes.webapp_setting_success)}));
        String trigger = (String) getJsArgument("trigger", params);
        bundle.putString("trigger", StringCheck.isNotBlank(trigger) ? WebAppBridge.buildJavascriptCall(trigger, new Object[]{null, LangUtils.getString(StringRes.webapp_success)}) : "");
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void login(final String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 24;
        Bundle bundle = new Bundle();
        // Unlike registerAppearEvent, trigger is passed on as the bare function name and not as a
        // built call.
        bundle.putString("trigger", (String) getJsArgument("trigger", params));
        Object channelId = getJsArgument("channelid", params);
        if (channelId != null) {
            try {
                // Only values whose text parses as an int, such as "7", are kept; anything else is
                // dropped without error and the bundle then has no channelid.
                bundle.putInt("channelid", Integer.parseInt(channelId.toString()));
            } catch (Exception e2) {
            }
        }
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void subscribeMsg(final String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 58;
        Bundle bundle = new Bundle();
        bundle.putString("trigger", (String) getJsArgument("trigger", params));
        // subscribeInfo has to be an object with a numeric scene, read as a Double and cut to int
        // (2.0 becomes 2), and a string reserved; both are re-encoded as SubscribeMsgParams JSON.
        int scene = ((Double) ((LinkedTreeMap) getJsArgument("subscribeInfo", params)).get("scene")).intValue();
        String reserved = (String) ((LinkedTreeMap) getJsArgument("subscribeInfo", params)).get("reserved");
        bundle.putString("subscribeInfo", JsonUtils.toJson(new SubscribeMsgParams(scene, reserved)));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void logoutForDelete(String str) {
        // The argument is ignored; the deletion logout runs on the host's UI thread.
        this.hostActivity.runOnUiThread(new LogoutForDeleteRunnable());
    }

    @JavascriptInterface
    public void logoutLocal(String encodedParams) {
        String source = (String) getJsArgument("source", decode(encodedParams));
        TreeLogger.LogTree tree = TreeLogger.tree;
        tree.setTag("WebLogger");
        tree.log("logoutLocal source:" + source);
        // Only the "unregister" source resets the cached level to -1 and clears the name, and this
        // happens before message 62 is posted.
        if ("unregister".equals(source)) {
            AccountServiceApi accountServiceApi = AccountServiceApi.INSTANCE;
            accountServiceApi.getUserLogic().setLevel(-1);
            accountServiceApi.getUserLogic().setName(null);
        }
        Message message = new Message();
        message.what = 62;
        dispatchToListeners("GeneralShareWebApp", message);
    }

    /**
     * Takes plain JSON rather than Base64, shaped as a JsMessage. Its name picks the channel and
     * its data goes to each listener's onRawMessage instead of through a Message; an unregistered
     * name is ignored.
     */
    @JavascriptInterface
    public void postMessage(String json) {
        IntParser.logDebug(this, "onMessage: " + json);
        JsMessage jsMessage = new Gson().fromJson(json, JsMessage.class);
        List list = (List) callbackListeners.get(jsMessage.getName());
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ((CallbackListener) list.get(i)).onRawMessage(jsMessage.getData());
        }
    }

    @JavascriptInterface
    public boolean canGoBack() {
        // Already on the WebView's thread: waiting for a posted task there would never end.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return this.webView.canGoBack();
        }
        // Off the main thread, the check is posted to the WebView's thread and this bridge thread
        // blocks until it has run.
        FutureTask<Boolean> task = new FutureTask<>(() -> webView.canGoBack());
        this.webView.post(task);
        try {
            return task.get();
        } catch (Exception e) {
            return false;
        }
    }

    @JavascriptInterface
    public void setTitle(String encodedParams) {
        // Message 11 carries the title and a setting-success reply.
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 11;
        Bundle bundle = new Bundle();
        bundle.putString("title", (String) getJsArgument("title", params));
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, LangUtils.getString(StringRes.webapp_setting_success)}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public String getVersion() {
        // Returned straight to JavaScript as the method's value, without any callback.
        return DeviceInfoUtil.getVersionName();
    }

    @JavascriptInterface
    public void install(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 20;
        Bundle bundle = new Bundle();
        // The page's url is stored as downloadUrl, which leaves the url key for the reply, as in
        // the other commands.
        bundle.putString("downloadUrl", (String) getJsArgument("url", params));
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, LangUtils.getString(StringRes.webapp_success)}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void finish() {
        // Finishes the host directly from the bridge call and sends no reply.
        this.hostActivity.finish();
    }

    @JavascriptInterface
    public int getRegisterCount() {
        int i;
        UserSerialPreference preference = PrefStore.instance.userPreference();
        // Reads the register.count entry stored for the current user id.
        String string = preference.query(preference.buildQuery("value", "id = ? AND key = ?"), preference.stringReader,
                AccountServiceApi.INSTANCE.getUserLogic().getUserId(), "register.count");
        // A missing entry counts as 0; text that fails to parse is logged and also gives 0.
        if (string == null) {
            i = 0;
        } else {
            try {
                i = Integer.parseInt(string);
            } catch (Exception e2) {
                IntParser.logException("PrefTable", e2);
                i = 0;
            }
        }
        return i;
    }

    @JavascriptInterface
    public void setCaptureButton(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 13;
        Bundle bundle = new Bundle();
        bundle.putBoolean("hidden", (Boolean) getJsArgument("hidden", params));
        // rect arrives as a list of numbers and is converted by toFloatArray; message 13 also
        // carries the share JSON and the bare trigger name.
        bundle.putFloatArray("rect", toFloatArray((List) getJsArgument("rect", params)));
        bundle.putString("shareInfoJson", (String) getJsArgument("shareInfoJson", params));
        bundle.putString("trigger", (String) getJsArgument("trigger", params));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void setCaptureWindow(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 14;
        Bundle bundle = new Bundle();
        bundle.putFloatArray("rect", toFloatArray((List) getJsArgument("rect", params)));
        bundle.putString("shareInfoJson", (String) getJsArgument("shareInfoJson", params));
        bundle.putString("trigger", (String) getJsArgument("trigger", params));
        String type = (String) getJsArgument("type", params);
        // type is added only when it is non-empty, so listeners see no key at all for a missing or
        // empty type.
        if (!TextUtils.isEmpty(type)) {
            bundle.putString("type", type);
        }
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void setCaptureAndShare(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 15;
        Bundle bundle = new Bundle();
        // types has to be a list of strings; each one is copied into a String array in the same
        // order.
        List list = (List) getJsArgument("types", params);
        String[] types = new String[list.size()];
        boolean hideCancelDefault = false;
        for (int i = 0; i < list.size(); i++) {
            types[i] = (String) list.get(i);
        }
        bundle.putStringArray("types", types);
        bundle.putFloatArray("rect", toFloatArray((List) getJsArgument("rect", params)));
        bundle.putString("trigger", (String) getJsArgument("trigger", params));
        bundle.putString("shareTitle", (String) getJsArgument("shareTitle", params));
        Boolean hideCancelButton = (Boolean) getJsArgument("hideCancelButton", params);
        // A missing hideCancelButton defaults to false.
        bundle.putBoolean("hideCancelButton", hideCancelButton != null ? hideCancelButton.booleanValue() : hideCancelDefault);
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void isTutorDownloaded(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 10;
        Bundle bundle = new Bundle();
        // Replies through message 10 with a map whose only entry is url set to null.
        HashMap hashMap = new HashMap();
        hashMap.put("url", null);
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, hashMap}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void setZebraCoinIcon(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 44;
        Bundle bundle = new Bundle();
        // Message 44 carries the trigger, the hidden flag and a success reply; hidden has to be
        // sent.
        bundle.putString("trigger", (String) getJsArgument("trigger", params));
        bundle.putBoolean("hidden", (Boolean) getJsArgument("hidden", params));
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, LangUtils.getString(StringRes.webapp_success)}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void pay2(String str) {
    }

    @JavascriptInterface
    public boolean showInstallGuide() {
        return false;
    }

    /**
     * Finds apps that can receive a shared image. An app-list entry is kept only when its id is
     * allowed and one of its permissions equals a resolved package name. Each kept entry's
     * packageName goes into the result and into shareChannelsByType, so the returned array has no
     * duplicates and follows HashSet order rather than the query's.
     */
    public final Object[] getShareTargets() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        List<ResolveInfo> queryIntentActivities = hostActivity.getPackageManager().queryIntentActivities(intent, 0);
        HashSet hashSet = new HashSet();
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            for (AppInfoProvider.AppInfo appInfo : (ArrayList<AppInfoProvider.AppInfo>) ShareServiceApi.INSTANCE.getShareUiHelper().getAppList()) {
                if (allowedShareTypes.contains(appInfo.id)) {
                    for (String str : appInfo.permissions) {
                        if (str.equals(resolveInfo.activityInfo.packageName)) {
                            hashSet.add(appInfo.packageName);
                            shareChannelsByType.put(appInfo.packageName, appInfo);
                        }
                    }
                }
            }
        }
        return hashSet.toArray();
    }

    @JavascriptInterface
    public void toast(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        // Message 17 carries the message text and a success reply.
        message.what = 17;
        Bundle bundle = new Bundle();
        bundle.putString("message", (String) getJsArgument("message", params));
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, LangUtils.getString(StringRes.webapp_success)}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    /**
     * Sends an empty success, [0,{}], to the bean's callback; a null bean, which parseBridgeBean
     * returns on bad input, sends nothing.
     */
    public final void sendCallback(BaseBean baseBean) {
        if (baseBean != null) {
            notifyWebView(baseBean.callback, null, "{}");
        }
    }

    @JavascriptInterface
    public void openWebView(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 28;
        Bundle bundle = new Bundle();
        // The page's target address goes under webUrl, leaving url for the reply.
        bundle.putString("webUrl", (String) getJsArgument("url", params));
        bundle.putString("title", (String) getJsArgument("title", params));
        Object jsArgument = getJsArgument("hideNavigation", params);
        boolean hideNavigation = false;
        // hideNavigation stays false unless the page sends it.
        if (jsArgument != null) {
            hideNavigation = ((Boolean) getJsArgument("hideNavigation", params)).booleanValue();
        }
        bundle.putBoolean("hideNavigation", hideNavigation);
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, LangUtils.getString(StringRes.webapp_success)}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void closeCurrentWebView(String encodedParams) {
        // Handled exactly like closeWebView.
        closeWebView(encodedParams);
    }

    @JavascriptInterface
    public void closeWebView(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        // Message 27 carries only the success reply.
        message.what = 27;
        Bundle bundle = new Bundle();
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, LangUtils.getString(StringRes.webapp_success)}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void openLandscapeWebView(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        // Works like openWebView but adds backgroundColor and builds no reply URL.
        message.what = 57;
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", (String) getJsArgument("url", params));
        bundle.putString("title", (String) getJsArgument("title", params));
        bundle.putString("backgroundColor", (String) getJsArgument("backgroundColor", params));
        bundle.putBoolean("hideNavigation", getJsArgument("hideNavigation", params) == null ? false : ((Boolean) getJsArgument("hideNavigation", params)).booleanValue());
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void openServiceSchema(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 64;
        Bundle bundle = new Bundle();
        // Here url carries the page's own url argument rather than a reply, and no reply is built.
        bundle.putString("url", (String) getJsArgument("url", params));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void openWechat(String encodedParams) {
        // Without a trigger, message 31 carries an empty bundle.
        openWechatApp(encodedParams, false);
    }

    @JavascriptInterface
    public void openWechatWithTrigger(String encodedParams) {
        // With a trigger, the page's non-blank trigger is called with a success result after
        // WeChat opens.
        openWechatApp(encodedParams, true);
    }

    @JavascriptInterface
    public void getDeviceInfo(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 26;
        Bundle bundle = new Bundle();
        HashMap hashMap = new HashMap();
        // Both ids are turned into strings with String.valueOf before serialization, so the page
        // always receives text values.
        hashMap.put("deviceId", String.valueOf(GlobalIdProvider.deviceId));
        hashMap.put("frogDeviceId", String.valueOf(GlobalIdProvider.globalId));
        hashMap.put("__zebraMask__", ZebraMaskProvider.INSTANCE.getMask());
        hashMap.put("device-type", DeviceConstants.getDeviceType());
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, hashMap}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void getRegion(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        // Message 60 replies with language, region, default language and time zone in one map.
        message.what = 60;
        Bundle bundle = new Bundle();
        HashMap hashMap = new HashMap();
        hashMap.put("language", LangUtils.getLanguage());
        hashMap.put("region", LangUtils.getRegion());
        hashMap.put("defaultLanguage", LangUtils.defaultLanguage);
        hashMap.put("timezone", TimeZoneUtils.getTimeZone());
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, hashMap}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void bindLine(String encodedParams) {
        // Keeps the raw Base64 params so ResultCallback can find the page's callback once binding
        // finishes; the binding itself starts on the UI thread.
        BindLineRunnable bindLineRunnable = new BindLineRunnable(this, encodedParams);
        this.hostActivity.runOnUiThread(bindLineRunnable);
    }

    @JavascriptInterface
    public String encrypt(String text) {
        // Returns the encrypted text directly to JavaScript, or null after logging when encryption
        // throws.
        try {
            return RedeemCodeEncryptor.encrypt(text);
        } catch (Exception e2) {
            IntParser.logException(this, e2);
            return null;
        }
    }

    @JavascriptInterface
    public void openSchema(String encodedParams) {
        Map params = decode(encodedParams);
        String schema = (String) getJsArgument("schema", params);
        Message message = new Message();
        message.what = 21;
        Bundle bundle = new Bundle();
        bundle.putString("schema", schema);
        // The reply built for message 21 carries the not-installed text as its value.
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, LangUtils.getString(StringRes.webapp_not_install)}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void canOpenSchema(String encodedParams) {
        Map params = decode(encodedParams);
        String schema = (String) getJsArgument("schema", params);
        Message message = new Message();
        message.what = 10;
        Bundle bundle = new Bundle();
        // Replies false through message 10.
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, Boolean.FALSE}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void setUserProfile(String encodedParams) {
        // The profile arrives as a JSON string inside userProfileInfoJson; a null parse result
        // leaves the stored profile unchanged.
        Profile profile = JsonUtils.parseJson(Profile.class, (String) getJsArgument("userProfileInfoJson", decode(encodedParams)));
        if (profile != null) {
            AccountServiceApi accountServiceApi = AccountServiceApi.INSTANCE;
            accountServiceApi.getUserLogic().setProfile(profile);
            // The profile is read back after saving and its user id is logged, with 0 when no
            // profile or id is present.
            Profile currentProfile = accountServiceApi.getUserLogic().getProfile();
            Number userId = currentProfile != null ? currentProfile.getUserId() : null;
            if (userId == null) {
                userId = 0;
            }
            SlsClog.Companion.logEventToCategory("/traceProfileUserId/setProfile", new Pair[] {
                new Pair("profileUserId", String.valueOf(userId.intValue())), new Pair("from", "VallenixWebAppApi.setUserProfile")
            });
        }
    }

    @JavascriptInterface
    public void oralPurchaseSuccess(String str) {
        // Message 65 carries no data.
        Message message = new Message();
        message.what = 65;
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void overseaPaySucceed(String encodedParams) {
        // The whole decoded map, callback included, goes to the kiddo service; nothing happens
        // when the service is not set.
        Map<String, Object> map = decode(encodedParams);
        KiddoService kiddoService = KiddoServiceHolder.kiddoService;
        if (kiddoService != null) {
            kiddoService.overseaPaySucceed(map);
        }
    }

    /**
     * Routes to the MultiGame channel with the first argument object as message.obj, or with obj
     * left null when there are no arguments. No Bundle is attached.
     */
    public final void sendQuizGameMessage(int what, String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = what;
        List list = null;
        if (params != null && params.containsKey("arguments")) {
            list = (ArrayList) params.get("arguments");
        }
        if (!(list == null || list.isEmpty())) {
            message.obj = list.get(0);
        }
        dispatchToListeners("MultiGame", message);
    }

    @JavascriptInterface
    public void requestRecordPermission(String encodedParams) {
        // Codes 38 to 41 are the quiz-game record-permission and speech-recognition commands; each
        // passes its first argument through sendQuizGameMessage.
        sendQuizGameMessage(38, encodedParams);
    }

    @JavascriptInterface
    public void startQuizGameSpeechRecognize(String encodedParams) {
        sendQuizGameMessage(39, encodedParams);
    }

    @JavascriptInterface
    public void stopQuizGameSpeechRecognize(String encodedParams) {
        sendQuizGameMessage(40, encodedParams);
    }

    @JavascriptInterface
    public void cancelQuizGameSpeechRecognize(String encodedParams) {
        sendQuizGameMessage(41, encodedParams);
    }

    @JavascriptInterface
    public void submitQuizGameReport(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 36;
        // The report list goes in obj; speakTimes arrives as a Double and is cut to int, so 4.0
        // gives 4.
        message.obj = (List) getJsArgument("questionReportList", params);
        Bundle bundle = new Bundle();
        bundle.putInt("speakTimes", ((Double) getJsArgument("speakTimes", params)).intValue());
        message.setData(bundle);
        dispatchToListeners("MultiGame", message);
    }

    @JavascriptInterface
    public void loading(final String message) {
        // The raw string is used as the dialog text without Base64 decoding, and the dialog is
        // shown on the UI thread.
        this.hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("message", message);
                hostActivity.getContextDelegate().showDialogFragment(LoadingDialog.class, bundle);
            }
        });
    }

    @JavascriptInterface
    public void dismissLoading() {
        this.hostActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Removes the LoadingDialog that loading() showed, on the UI thread.
                hostActivity.getContextDelegate().removeFragment(LoadingDialog.class);
            }
        });
    }

    @JavascriptInterface
    public void hideKeyboard() {
        Activity activity = this.hostActivity;
        // Does nothing without a host; the activity's content view serves as the anchor for hiding
        // the keyboard.
        if (activity != null) {
            InputUtils.INSTANCE.hideKeyboard(activity, activity.findViewById(android.R.id.content));
        }
    }

    @JavascriptInterface
    public void showKeyboard() {
        GeneralShareWebAppActivity activity = this.hostActivity;
        if (activity != null) {
            // "input_method" is the InputMethodManager service, and flag 2 is
            // InputMethodManager.SHOW_FORCED.
            View view = activity.findViewById(android.R.id.content);
            ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(view, 2);
        }
    }

    @JavascriptInterface
    public void onQuizGameEvent(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 37;
        Bundle bundle = new Bundle();
        // Message 37 passes the bare trigger name to MultiGame listeners.
        bundle.putString("trigger", (String) getJsArgument("trigger", params));
        message.setData(bundle);
        dispatchToListeners("MultiGame", message);
    }

    @JavascriptInterface
    public void addQuizGameCoin(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 35;
        Bundle bundle = new Bundle();
        // count arrives as a Double and is cut to int, so 3.0 gives 3.
        bundle.putInt("count", ((Double) getJsArgument("count", params)).intValue());
        message.setData(bundle);
        dispatchToListeners("MultiGame", message);
    }

    @JavascriptInterface
    public void setShareButton(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 12;
        Bundle bundle = new Bundle();
        bundle.putBoolean("hidden", (Boolean) getJsArgument("hidden", params));
        // Two modes: with shareInfoJson the bundle carries that JSON and the trigger; without it,
        // the bundle carries shareInfoUrl and a setting-success reply. hidden has to be sent in
        // both cases.
        if (getJsArgument("shareInfoJson", params) != null) {
            bundle.putString("shareInfoJson", (String) getJsArgument("shareInfoJson", params));
            bundle.putString("trigger", (String) getJsArgument("trigger", params));
        } else {
            bundle.putString("shareInfoUrl", (String) getJsArgument("shareInfoUrl", params));
            bundle.putString("url", buildCallbackUrl(params, new Object[]{null, LangUtils.getString(StringRes.webapp_setting_success)}));
        }
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void setShareWindow(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 18;
        Bundle bundle = new Bundle();
        // Message 18 supports only the shareInfoUrl form, with a setting-success reply.
        bundle.putString("shareInfoUrl", (String) getJsArgument("shareInfoUrl", params));
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, LangUtils.getString(StringRes.webapp_setting_success)}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void setShareWindow2(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 19;
        Bundle bundle = new Bundle();
        // Uses the same two modes as setShareButton, without the hidden flag, and posts message
        // 19.
        if (getJsArgument("shareInfoJson", params) != null) {
            bundle.putString("shareInfoJson", (String) getJsArgument("shareInfoJson", params));
            bundle.putString("trigger", (String) getJsArgument("trigger", params));
        } else {
            bundle.putString("shareInfoUrl", (String) getJsArgument("shareInfoUrl", params));
            bundle.putString("url", buildCallbackUrl(params, new Object[]{null, LangUtils.getString(StringRes.webapp_setting_success)}));
        }
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void openAppStore(String encodedParams) {
        Map params = decode(encodedParams);
        final String packageName = (String) getJsArgument("packageName", params);
        // Opens the store on the UI thread; a missing packageName does nothing, and no reply is
        // sent either way.
        AppContextUtils.postOnMain(new Runnable() {
            @Override
            public void run() {
                if (packageName != null) {
                    Object helper = AppStoreHelper.INSTANCE;
                    AppStoreHelper.openAppStore(hostActivity, packageName);
                }
            }
        });
    }

    /**
     * Converts the page's number list into a float array of the same length and order, for example
     * [0.0, 12.5, 300.0, 40.0] into four floats.
     */
    public static float[] toFloatArray(List<Double> list) {
        float[] floats = new float[list.size()];
        for (int i = 0; i < list.size(); i++) {
            floats[i] = list.get(i).floatValue();
        }
        return floats;
    }

    @JavascriptInterface
    public void recharge(String str) {
        Message message = new Message();
        // Message 61 carries no data.
        message.what = 61;
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void setPopBackEnabled(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 42;
        Bundle bundle = new Bundle();
        Boolean enabled = (Boolean) getJsArgument("enabled", params);
        // A missing enabled value counts as true.
        if (enabled == null) {
            bundle.putBoolean("enabled", true);
        } else {
            bundle.putBoolean("enabled", enabled.booleanValue());
        }
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void getCurrentUserProfile(String encodedParams) {
        BaseData profileV2ForJsBridge;
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 33;
        Bundle bundle = new Bundle();
        UserSession userLogic = AccountServiceApi.INSTANCE.getUserLogic();
        // For a logged-in user, the stored profile is sent with its trial flag forced to false;
        // when none is stored and local profiles are allowed, a new one holding only the user id
        // is used.
        if (userLogic.isLoggedIn()) {
            Profile profile = userLogic.getProfile();
            if (profile != null) {
                profile.setTrial(false);
            } else if (DeviceUtils.shouldUseLocalProfile()) {
                profile = new Profile();
                profile.setUserId(userLogic.getUserId());
                profile.setTrial(false);
            }
            WebProfile.Companion factory = WebProfile.Companion;
            profileV2ForJsBridge = factory.create(profile, userLogic.getUser().getCountryRegion(), userLogic.getUser().isSonSubUser(), userLogic.getUser().getPrimarySubUserId());
        } else {
            // Users who are not logged in get only the user id and the guest flag.
            profileV2ForJsBridge = new ParamEmptyProfile(userLogic.getUserId(), userLogic.isGuest());
        }
        // The reply goes to the trigger argument rather than the top-level callback, and the
        // finished call is stored under url.
        bundle.putString("url", WebAppBridge.buildJavascriptCall((String) getJsArgument("trigger", params), new Object[]{null, profileV2ForJsBridge}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void registerAppStateChangeEvent(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 54;
        Bundle bundle = new Bundle();
        // Message 54 passes the bare trigger name on.
        bundle.putString("trigger", (String) getJsArgument("trigger", params));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void setH5Landscape(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 55;
        Bundle bundle = new Bundle();
        // landscape is unboxed, so the page has to send it.
        bundle.putBoolean("landscape", (Boolean) getJsArgument("landscape", params));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void getTrialReceive(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 52;
        Bundle bundle = new Bundle();
        // Message 52 passes the bare trigger name on.
        bundle.putString("trigger", (String) getJsArgument("trigger", params));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void receivedTrialLesson(String encodedParams) {
        // subject arrives as a Double and is cut to int (1.0 gives 1); the free-lesson tip is
        // marked as shown before message 49 is posted.
        int subject = ((Double) getJsArgument("subject", decode(encodedParams))).intValue();
        FreeLessonTips.markShown(subject);
        Message message = new Message();
        message.what = 49;
        Bundle bundle = new Bundle();
        bundle.putInt("subject", subject);
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void setStatusBar(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 51;
        Bundle bundle = new Bundle();
        // Message 51; hidden has to be sent.
        bundle.putBoolean("hidden", (Boolean) getJsArgument("hidden", params));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void setNavigationBar(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 50;
        Bundle bundle = new Bundle();
        // Message 50; hidden has to be sent.
        bundle.putBoolean("hidden", (Boolean) getJsArgument("hidden", params));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void setNavbarStyle(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 48;
        Bundle bundle = new Bundle();
        // Message 48 passes both color strings on exactly as the page sent them.
        bundle.putString("bgColor", (String) getJsArgument("bgColor", params));
        bundle.putString("fontColor", (String) getJsArgument("fontColor", params));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void jsLoadComplete(String encodedParams) {
        // The reply goes out at once from the bridge thread, while the ready work is posted to the
        // UI thread.
        final BaseBean parseBridgeBean = parseBridgeBean(BaseBean.class, encodedParams);
        AppContextUtils.postOnMain(new Runnable() {
            @Override
            public void run() {
                GeneralShareWebAppActivity generalShareWebAppActivity = loadCompleteActivity;
                if (generalShareWebAppActivity != null) {
                    // bridgeReady is set before the pending choose-image and camera results are
                    // sent, and onPageReady runs last.
                    generalShareWebAppActivity.bridgeReady = true;
                    generalShareWebAppActivity.sendChooseImageResult();
                    generalShareWebAppActivity.sendCameraResult();
                    generalShareWebAppActivity.onPageReady();
                }
            }
        });
        sendCallback(parseBridgeBean);
    }

    @JavascriptInterface
    public void camera(String encodedParams) {
        final CameraBean cameraBean = (CameraBean) parseBridgeBean(CameraBean.class, encodedParams);
        AppContextUtils.postOnMain(new Runnable() {
            @Override
            public void run() {
                GeneralShareWebAppActivity activity = cameraActivity;
                if (activity != null) {
                    // The bean is stored on the host first, then camera permission is requested
                    // through CameraPermissionAction.
                    activity.cameraBean = cameraBean;
                    activity.safeRxPermission(new CameraPermissionAction(activity, 0));
                }
            }
        });
        sendCallback(cameraBean);
    }

    @JavascriptInterface
    public void capture(String encodedParams) {
        // Hands the bean to captureWebView on the UI thread; unlike camera, no empty reply is sent
        // from here.
        final CaptureBean captureBean = (CaptureBean) parseBridgeBean(CaptureBean.class, encodedParams);
        AppContextUtils.postOnMain(new Runnable() {
            @Override
            public void run() {
                GeneralShareWebAppActivity activity = captureActivity;
                if (activity != null) {
                    activity.captureWebView(captureBean);
                }
            }
        });
    }

    @JavascriptInterface
    public void chooseImage(String encodedParams) {
        final ChooseImageBean chooseImageBean = (ChooseImageBean) parseBridgeBean(ChooseImageBean.class, encodedParams);
        AppContextUtils.postOnMain(new Runnable() {
            @Override
            public void run() {
                GeneralShareWebAppActivity activity = chooseImageActivity;
                if (activity != null) {
                    // Stores the bean on the host, then asks the image helper for getCount()
                    // images.
                    ChooseImageBean bean = activity.chooseImageBean = chooseImageBean;
                    activity.getImageActionHelper().chooseImages(bean.getCount());
                }
            }
        });
        sendCallback(chooseImageBean);
    }

    @JavascriptInterface
    public void previewImage(String encodedParams) {
        final PreviewImageBean previewImageBean = (PreviewImageBean) parseBridgeBean(PreviewImageBean.class, encodedParams);
        AppContextUtils.postOnMain(new Runnable() {
            @Override
            public void run() {
                GeneralShareWebAppActivity activity = previewImageActivity;
                if (activity != null) {
                    PreviewImageBean bean = previewImageBean;
                    // A bean that failed to parse skips the preview, and sendCallback then sends
                    // nothing either.
                    if (bean != null) {
                        activity.getImageActionHelper().previewImages(bean);
                    }
                }
            }
        });
        sendCallback(previewImageBean);
    }

    @JavascriptInterface
    public void uploadImage(String encodedParams) {
        final UploadImageBean uploadImageBean = (UploadImageBean) parseBridgeBean(UploadImageBean.class, encodedParams);
        AppContextUtils.postOnMain(new Runnable() {
            @Override
            public void run() {
                GeneralShareWebAppActivity activity = uploadImageActivity;
                if (activity != null) {
                    // Stores the bean on the host before the image helper starts the upload.
                    UploadImageBean bean = activity.uploadImageBean = uploadImageBean;
                    activity.getImageActionHelper().uploadImages(bean);
                }
            }
        });
        sendCallback(uploadImageBean);
    }

    /**
     * Decodes the Base64 JSON and binds arguments[0] to cls. A missing, non-array or empty
     * arguments list, or a null bind result, falls back to an empty bean parsed from "{}". Any
     * exception, such as bad Base64 or a JSON root that is not an object, is logged and returns
     * null. Example: {"arguments":[],"callback":"cb"} gives a default bean whose callback is cb.
     */
    public static BaseBean parseBridgeBean(Class cls, String encodedParams) {
        try {
            String json = new String(Base64.decode(encodedParams, 0));
            IntParser.logDebug("js param : ", json);
            JsonObject asJsonObject = JsonUtils.parser.parse(json).getAsJsonObject();
            BaseBean baseBean;
            if (asJsonObject == null) {
                baseBean = (BaseBean) JsonUtils.parseJson(cls, "{}");
            } else {
                JsonElement jsonElement = asJsonObject.get("arguments");
                if (jsonElement == null || !jsonElement.isJsonArray()) {
                    baseBean = (BaseBean) JsonUtils.parseJson(cls, "{}");
                } else if (jsonElement.getAsJsonArray().size() < 1) {
                    baseBean = (BaseBean) JsonUtils.parseJson(cls, "{}");
                } else {
                    baseBean = (BaseBean) JsonUtils.parseElement(jsonElement.getAsJsonArray().get(0), cls);
                    if (baseBean == null) {
                        baseBean = (BaseBean) JsonUtils.parseJson(cls, "{}");
                    }
                }
            }
            // callback is read from the outer object, not from arguments[0], so it is set on the
            // fallback paths as well.
            if (asJsonObject.has("callback")) {
                baseBean.callback = asJsonObject.get("callback").getAsString();
            }
            return baseBean;
        } catch (Exception e) {
            IntParser.logError("WebAppApi", encodedParams, e);
            return null;
        }
    }

    @JavascriptInterface
    public void showParentSupervisionAlert(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 43;
        Bundle bundle = new Bundle();
        // Message 43 passes the bare trigger name on.
        bundle.putString("trigger", (String) getJsArgument("trigger", params));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void gotoNativeUrl(final String encodedParams) {
        Map params = decode(encodedParams);
        final String nativeUrl = (String) getJsArgument("nativeUrl", params);
        Object jsArgument = getJsArgument("isRedirect", params);
        boolean isRedirect = false;
        // isRedirect stays false unless the page sends it; message 63 also carries nativeUrl and
        // the bare trigger.
        if (jsArgument != null) {
            isRedirect = ((Boolean) getJsArgument("isRedirect", params)).booleanValue();
        }
        Message message = new Message();
        message.what = 63;
        Bundle bundle = new Bundle();
        bundle.putString("nativeUrl", nativeUrl);
        bundle.putBoolean("isRedirect", isRedirect);
        bundle.putString("trigger", (String) getJsArgument("trigger", params));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void startAddZebraCoinAnimation(final String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 45;
        Bundle bundle = new Bundle();
        bundle.putString("trigger", (String) getJsArgument("trigger", params));
        // startCenter has to be an object with numeric x and y; for example, x 120.0 and y 80.0
        // become Position(120, 80), sent as JSON.
        int x = ((Double) ((LinkedTreeMap) getJsArgument("startCenter", params)).get("x")).intValue();
        int y = ((Double) ((LinkedTreeMap) getJsArgument("startCenter", params)).get("y")).intValue();
        bundle.putString("startCenter", JsonUtils.toJson(new Position(x, y)));
        bundle.putInt("count", ((Double) getJsArgument("count", params)).intValue());
        // This callback comes from the first argument, not from the top-level callback field.
        bundle.putString("callback", (String) getJsArgument("callback", params));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void showAudioRecord(final String encodedParams) {
        final ShowAudioRecordBean showAudioRecordBean = (ShowAudioRecordBean) parseBridgeBean(ShowAudioRecordBean.class, encodedParams);
        AppContextUtils.postOnMain(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = VallenixWebAppApi.this.hostActivity;
                if (activity != null) {
                    Fragment fragment;
                    try {
                        // An AudioRecordFragment already tagged with its class name is reused;
                        // otherwise one is created with the same tag, so repeated calls keep a
                        // single instance.
                        fragment = activity.getSupportFragmentManager().findFragmentByTag(AudioRecordFragment.class.getName());
                        if (fragment == null) {
                            fragment = (Fragment) AudioRecordFragment.class.newInstance();
                            Bundle bundle = new Bundle();
                            // Passes the host activity's hash code to the fragment under
                            // component_hash.
                            bundle.putInt("component_hash", activity.hashCode());
                            fragment.setArguments(bundle);
                            FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
                            // A DialogFragment is added without a container; any other fragment is
                            // placed in the content view.
                            if (fragment instanceof DialogFragment) {
                                beginTransaction.add(fragment, AudioRecordFragment.class.getName());
                            } else {
                                beginTransaction.add(android.R.id.content, fragment, AudioRecordFragment.class.getName());
                            }
                            // commitAllowingStateLoss still commits after the activity has saved
                            // its state, and executePendingTransactions attaches the fragment at
                            // once, before the listener is set below.
                            beginTransaction.commitAllowingStateLoss();
                            activity.getSupportFragmentManager().executePendingTransactions();
                        }
                    } catch (Exception e) {
                        // A failure to find or create the fragment is logged and leaves no
                        // listener set.
                        IntParser.logException(activity, e);
                        fragment = null;
                    }
                    AudioRecordFragment audioRecordFragment = (AudioRecordFragment) fragment;
                    if (audioRecordFragment != null) {
                        audioRecordFragment.recordListener = new Object() {
                        };
                    }
                }
            }
        });
        sendCallback(showAudioRecordBean);
    }

    @JavascriptInterface
    public void hideAudioRecord(final String encodedParams) {
        final BaseBean parseBridgeBean = parseBridgeBean(BaseBean.class, encodedParams);
        AppContextUtils.postOnMain(new Runnable() {

            @Override
            public void run() {
                GeneralShareWebAppActivity generalShareWebAppActivity = hostActivity;
                if (generalShareWebAppActivity != null) {
                    // Hides the recorder on the UI thread; the empty reply is sent without waiting
                    // for it.
                    AudioRecordHelper.hide(generalShareWebAppActivity);
                }
            }
        });
        sendCallback(parseBridgeBean);
    }

    @JavascriptInterface
    public void doShare(String encodedParams) {
        // The targets are computed here only to fill shareChannelsByType; the returned array is
        // not used.
        if (shareChannelsByType.isEmpty()) {
            getShareTargets();
        }
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 16;
        Bundle bundle = new Bundle();
        String type = (String) getJsArgument("type", params);
        // With shareInfoJson, the type is passed exactly as given. Otherwise the type has to be a
        // known package-name key, in which case shareInfoUrl is added; an unknown type is sent as
        // null.
        if (getJsArgument("shareInfoJson", params) != null) {
            bundle.putString("type", type);
            bundle.putString("shareInfoJson", (String) getJsArgument("shareInfoJson", params));
        } else if (shareChannelsByType.containsKey(type)) {
            bundle.putString("type", type);
            AppInfoProvider.AppInfo appInfo = (AppInfoProvider.AppInfo) shareChannelsByType.get(type);
            appInfo.getClass();
            bundle.putString("pkgName", null);
            AppInfoProvider.AppInfo appInfo2 = (AppInfoProvider.AppInfo) shareChannelsByType.get(type);
            appInfo2.getClass();
            bundle.putString("activityName", null);
            bundle.putString("shareInfoUrl", (String) getJsArgument("shareInfoUrl", params));
        } else {
            bundle.putString("type", null);
        }
        bundle.putString("trigger", (String) getJsArgument("trigger", params));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void kakaoPay(String encodedParams) {
        Pair[] pairs = new Pair[2];
        Map params = decode(encodedParams);
        String redirectUrl = (String) getJsArgument("redirectUrl", params);
        String returnUrl = (String) getJsArgument("returnUrl", params);
        pairs[0] = new Pair<>("redirectUrl", redirectUrl);
        pairs[1] = new Pair<>("custom_url", returnUrl);
        // Both addresses are logged before anything else, even when redirectUrl is null.
        SlsClog.Companion.logEventToCategory("behavior/purchase/kakao/redirect", pairs);
        // With a redirectUrl, the history is flagged to be cleared, the redirect is loaded in the
        // WebView on the main looper and returnUrl is kept in AppContext; without one, nothing
        // more happens and no reply is sent.
        if (redirectUrl != null) {
            AppContext.clearHistoryPending = true;
            new Handler(Looper.getMainLooper()).post(() -> webView.loadUrl(redirectUrl));
            AppContext.kakaoPayReturnUrl = returnUrl;
            LogFactory.INSTANCE.getLogger(BizTag.Purchase).info("kakaoPay returnUrl %s", returnUrl);
        }
    }

    @JavascriptInterface
    public void pay(String encodedParams) {
        JsonObject jsonObject;
        // Parses the raw JSON instead of using decode, so prepay can be bound straight from its
        // JsonElement to PrepayResponse.
        byte[] bytes = Base64.decode(encodedParams, 0);
        String json = new String(bytes);
        JsonObject asJsonObject = JsonUtils.parser.parse(json).getAsJsonObject();
        if (asJsonObject != null && asJsonObject.has("arguments")) {
            jsonObject = (JsonObject) ((JsonArray) asJsonObject.get("arguments")).get(0);
        } else {
            jsonObject = null;
        }
        // trigger becomes pendingTrigger; every outcome below is reported to it through
        // runJsCallback.
        pendingTrigger = jsonObject.get("trigger").getAsString();
        String payType = jsonObject.get("type").getAsString();
        PrepayResponse prepayResponse = JsonUtils.parseElement(jsonObject.get("prepay"), PrepayResponse.class);
        // Result hooks: show reports cancel (code 2), hide reports failure (code 1) and release
        // reports success (0); each one is also logged.
        ActivityPageController activityPageController = new ActivityPageController() {
            @Override
            public void show() {
                runJsCallback(new Object[]{null, payMessageIds.get("pay_canceled")});
                Forest tree = TreeLogger.tree;
                tree.setTag("ZPayment");
                tree.i("pay_canceled");
                SlsClog.Companion.logAdrPay("pay_canceled");
            }

            @Override
            public void hide() {
                runJsCallback(new Object[]{null, payMessageIds.get("pay_failed")});
                Forest tree = TreeLogger.tree;
                tree.setTag("ZPayment");
                tree.i("pay_failed");
                SlsClog.Companion.logAdrPay("pay_failed");
            }


            @Override
            public void release() {
                runJsCallback(new Object[]{null, 0});
                Forest tree = TreeLogger.tree;
                tree.setTag("ZPayment");
                tree.i("webapi onPaySuccess");
                SlsClog.Companion.logAdrPay("webapi onPaySuccess");
            }

            @NonNull
            @Override
            public ActivityBase getActivity() {
                return hostActivity;
            }
        };
        ZPayment zPayment = new ZPayment();
        zPayment.callback = new PaymentCallbackWrapper(activityPageController);
        ZebraPaymentConfigManager.getInstance().getPaymentConfig().getClass();
        PaymentSettings paymentSettings = new PaymentSettings();
        paymentSettings.config = null;
        paymentSettings.extras = null;
        // The settings and this ZPayment are stored in static PaymentHelper fields, so the next
        // pay call replaces them.
        PaymentHelper.settings = paymentSettings;
        PaymentHelper.payment = zPayment;
        // Only "weixin" and "alipay" set a channel and start a payment; any other type starts
        // nothing and sends no reply.
        if ("weixin".equals(payType)) {
            payChannel = Payment.PAYCHANNEL_WEIXIN_APP;
        } else if ("alipay".equals(payType)) {
            payChannel = Payment.PAYCHANNEL_ALIPAY_APP;
        }
        if ("weixin".equals(payType)) {
            androidx.core.util.Pair checkWxAvailability = zPayment.checkWxAvailability();
            Object installed = checkWxAvailability.first;
            boolean wxSupported = true;
            // A null availability flag counts as true. WeChat missing answers code 3; installed
            // but unsupported answers code 4. Example: installed true and supported false give
            // [null, 4].
            boolean wxInstalled = (installed == null || ((Boolean) installed).booleanValue());
            Object supported = checkWxAvailability.second;
            if (!(supported == null || ((Boolean) supported).booleanValue())) {
                wxSupported = false;
            }
            if (wxInstalled && wxSupported) {
                zPayment.handlePaymentFromWebApi(prepayResponse, payChannel);
            } else {
                HashMap<String, Integer> hashMap = payMessageIds;
                runJsCallback(new Object[]{null, !wxInstalled ? hashMap.get("no_wechat") : hashMap.get("low_wechat")});
            }
        } else if ("alipay".equals(payType)) {
            zPayment.handlePaymentFromWebApi(prepayResponse, payChannel);
        }
    }

    @JavascriptInterface
    public void purchaseSuccess(final String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 47;
        Bundle bundle = new Bundle();
        // subject arrives as a Double and is cut to int; message 47 goes out before the purchase
        // report below is attempted.
        bundle.putInt("subject", ((Double) getJsArgument("subject", params)).intValue());
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
        AppsFlyerService appsFlyerService = RouterServiceLocator.getService(AppsFlyerService.class);
        if (appsFlyerService != null) {
            try {
                String skuId = (String) getJsArgument("skuId", params);
                // revenue has to be a numeric string such as "99.0"; a parse failure or any other
                // error is logged and skips the report, after message 47 has already gone out.
                float revenue = Float.parseFloat((String) getJsArgument("revenue", params));
                String currency = (String) getJsArgument("currency", params);
                String lessonType = (String) getJsArgument("lessonType", params);
                if (skuId != null && currency != null) {
                    // The report is sent only when skuId and currency are present; lessonType
                    // "trial" logs af_purchase_trial and any other value logs af_purchase_annual.
                    appsFlyerService.logPurchase(skuId, revenue, currency, "trial".equals(lessonType) ? "af_purchase_trial" : "af_purchase_annual");
                }
            } catch (Exception e2) {
                TreeLogger.LogTree tree = TreeLogger.tree;
                tree.setTag("VallenixWebAppApi");
                tree.logError(e2, "purchaseSuccess");
            }
        }
    }

    @JavascriptInterface
    public void getDeviceDetailInfo(String encodedParams) {
        Map params = decode(encodedParams);
        Message message = new Message();
        message.what = 46;
        Bundle bundle = new Bundle();
        // The device data object is turned into JSON and back into a map, so the reply carries its
        // plain fields.
        bundle.putString("url", buildCallbackUrl(params, new Object[]{null, JsonUtils.parseJsonType(JsonUtils.toJson(DeviceDataHolder.deviceDataLazy.getValue()), new TypeToken<Map<String, Object>>() {})}));
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    @JavascriptInterface
    public void endWordGame(String s) {
        final Message message = new Message();
        // Message 30 goes to the WordGame channel with no data.
        message.what = 30;
        dispatchToListeners("WordGame", message);
    }

    @JavascriptInterface
    public void execConanGameCommand(final String encodedParams) {
        final Map params = decode(encodedParams);
        final Message message = new Message();
        message.what = 32;
        String cmdName = (String) getJsArgument("cmdName", params);
        Map map = (Map) getJsArgument("cmdData", params);
        String trigger = (String) getJsArgument("trigger", params);
        // cmdName, the cmdData object and the bare trigger are packed into a ConanGameCommand in
        // message.obj for WordGame listeners.
        ConanGameCommand conanGameCommand = new ConanGameCommand(0);
        conanGameCommand.cmdName = cmdName;
        conanGameCommand.cmdData = map;
        conanGameCommand.trigger = trigger;
        message.obj = conanGameCommand;
        dispatchToListeners("WordGame", message);
    }

    @JavascriptInterface
    public void getPayComponentInfo(String encodedParams) {
        final Map params = decode(encodedParams);
        final Message message = new Message();
        message.what = 53;
        Bundle bundle = new Bundle();
        HashMap hashMap = new HashMap();
        boolean isWeChatInstalled = ShareServiceApi.INSTANCE.getWeChatUtils().isWeChatInstalled(this.hostActivity);
        boolean aliPayInstalled = false;
        if (new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startApp")).resolveActivity(AppContextUtils.getAppContext().getPackageManager()) != null) {
            aliPayInstalled = true;
        }
        hashMap.put("weixinInstalled", isWeChatInstalled);
        hashMap.put("aliPayInstalled", aliPayInstalled);
        String trigger = (String) getJsArgument("trigger", params);
        // The {weixinInstalled, aliPayInstalled} map is built into the trigger call, or the key
        // holds "" when the page sent no non-blank trigger.
        bundle.putString("trigger", StringCheck.isNotBlank(trigger) ? WebAppBridge.buildJavascriptCall(trigger, new Object[]{null, hashMap}) : "");
        message.setData(bundle);
        dispatchToListeners("GeneralShareWebApp", message);
    }

    /**
     * Shows the text that loading() puts under message in its arguments.
     */
    public static class LoadingDialog extends ProgressDialog {
        @Override
        public final String getLoadingText() {
            return getArguments().getString("message");
        }
    }
}

/*
 * Runs a web page inside an activity with a title bar and answers the page's JavaScript bridge
 * calls. initWebView can audit the page URL, then registers two bridge objects, "WebView" and
 * "CommonWebView", with this activity as their host; getLoadUrl adds product, user and device
 * parameters to the page URL. Bridge requests reach WebMessageHandler as numbered messages that
 * change the title bar, store trigger strings and share settings, or start shares, captures,
 * logins and route openings. Shares go through shareDialogListener, which either captures part of
 * the page through requestCapture and captureWebView or hands the share to the share agent. Stored
 * triggers are called back later from onResume, onStart, onStop and the image result senders.
 */
package com.vallenix.android.zebraenglish.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallenix.android.zebraenglish.account.data.Profile;
import com.vallenix.android.zebraenglish.dialog.VerifyParentDialogSpeaking;
import com.vallenix.android.zebraenglish.errorreport.AnswerProcessErrorLevel;
import com.vallenix.android.zebraenglish.frog.data.UrlFrogData;
import com.vallenix.android.zebraenglish.frog.data.WebFrogDataWithDownload;
import com.vallenix.android.zebraenglish.frog.data.WebFrogDataWithSchema;
import com.vallenix.android.zebraenglish.image.data.ImageMeta;
import com.vallenix.android.zebraenglish.log.SlsClog;
import com.vallenix.android.zebraenglish.login.country.data.CountryRegionData;
import com.vallenix.android.zebraenglish.share.data.ShareInfo;
import com.zensazo.android.common.navibar.TitleBar;
import com.vallenix.android.zebraenglish.util.FontUtils;
import com.zebra.android.ui.ZToast;
import com.vallenix.android.zebraenglish.util.ui.ViewUtilsKtKt;
import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler;
import com.vallenix.android.zebraenglish.web.data.Position;
import com.vallenix.android.zebraenglish.web.jsinterface.bean.CameraBean;
import com.vallenix.android.zebraenglish.web.jsinterface.bean.CaptureBean;
import com.vallenix.android.zebraenglish.web.jsinterface.bean.ChooseImageBean;
import com.vallenix.android.zebraenglish.web.jsinterface.bean.UploadImageBean;
import com.vallenix.android.zebraenglish.web.subscribemsg.SubscribeMsgParams;
import com.vallenix.android.zebraenglish.web.ui.CaptureWithQRCodeView;
import com.vallenix.android.zebraenglish.web.utils.UrlChecker;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.bramenia.android.common.webview.base.JsBridgeBean;
import com.bramenia.android.common.webview.bean.LoginBean;
import com.bramenia.android.common.webview.bean.SetLeftButtonBean;
import com.bramenia.android.common.webview.bean.SetOnVisibilityChangeBean;
import com.bramenia.android.common.webview.bean.SetRightButtonBean;
import com.zensazo.android.common.data.BaseData;
import com.zensazo.android.common.frog.data.FrogData;
import com.zensazo.android.common.injector.ViewId;
import com.zebra.android.common.util.AppEnv;
import com.zebra.android.common.util.DeviceUtils;
import com.zebra.android.common.util.DeviceConstants;
import com.zebra.android.common.util.PadModeAdapter;
import com.zebra.android.common.util.PermissionRequestHelper;
import com.zebra.android.lib.zebraUi.ZebraUiConfigManager;
import com.zebra.android.profile.WebProfile;
import com.zebra.android.ui.loading.ZebraLoadingView;
import com.zebra.curry.resources.LangUtils;
import com.zebra.lib.log.tags.BizTag;
import com.zebra.lib.log.tags.ContainerTag;
import com.zebra.service.share.IShareAgent;
import com.zebra.service.web.WebServiceApi;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import unnamed.ActivityRunnable;
import unnamed.ActivityLoadTracker;
import unnamed.ApiHost;
import unnamed.AppLog;
import unnamed.CoinAnimationEndAction;
import unnamed.CommonWebEventHandler;
import unnamed.CommonWebHost;
import unnamed.CommonWebLifecycleHandler;
import unnamed.FrogStore;
import unnamed.ImageActionHelper;
import unnamed.ImageBridgeHost;
import unnamed.JsBridgeHost;
import unnamed.CallbackListener;
import unnamed.JsonUtils;
import unnamed.AppContext;
import unnamed.LoginBridgeHost;
import unnamed.NavigationBridgeHost;
import unnamed.ParamCheck;
import unnamed.PadTitleBarUtilsKt;
import unnamed.ReloadClickAction;
import unnamed.ShareAgentCallback;
import unnamed.ShareAgentConfig;
import unnamed.ShareBridgeHost;
import unnamed.ShareDialogBase;
import unnamed.StoragePermissionCallback;
import unnamed.AppEvents;
import unnamed.Forest;
import unnamed.StringCheck;
import unnamed.Strings;
import unnamed.UrlIntentResolver;
import unnamed.StringBuilderFactory;
import unnamed.SwitchConfig;
import unnamed.LogFactory;
import unnamed.NetworkTools;
import unnamed.UiDimens;
import unnamed.UnitResult;
import unnamed.GlobalIdProvider;
import unnamed.VerifyParentCallback;
import unnamed.ShareService;
import unnamed.WebAppBridge;
import unnamed.WebAppDelegate;
import unnamed.WebMessageHelper;
import unnamed.WebUrlBuilder;
import unnamed.WebViewSizeHelper;
import unnamed.ZebraColor;
import unnamed.ZebraDrawable;
import unnamed.ZebraId;
import unnamed.ZebraLayout;
import unnamed.ZebraMaskProvider;
import unnamed.ZebraString;
import unnamed.ZebraStyle;

/**
 * The route path lets the ARouter navigation library open this activity by path. The class is its
 * own host for the page, image, login, share, navigation and common bridge interfaces, and it
 * handles WeChat SDK responses through onReq and onResp.
 */
@Route(path = "/webApi/GeneralShareWebAppActivity")
public class GeneralShareWebAppActivity extends BaseWebAppActivity implements IWXAPIEventHandler
,JsBridgeHost,ImageBridgeHost,LoginBridgeHost,ShareBridgeHost,NavigationBridgeHost,CommonWebHost{

    public static final int DEFAULT_FLAG = 0;

    /**
     * Nullable service that does the platform work: share agents, capturers, login state, profile,
     * payments and error reporting. When it is null, initWebView registers no bridge objects,
     * getShareAgent returns null and the share messages return early, so any new use should check
     * it the same way.
     */
    @Nullable
    public ShareService webAppAbility;

    {
        // Runs in an instance initializer, so the service exists before onCreate and initWebView
        // read it. The AlipayResultHandler built next receives the same service and a weak
        // reference to the activity.
        webAppAbility = WebServiceApi.INSTANCE.createGeneralShareWebAppActivityAbility();
        new AlipayResultHandler(getActivity(),webAppAbility);
    }

    /**
     * JavaScript callback name for payment results. Message 25 sets it from the decoded "callback"
     * argument; onResp and AlipayResultHandler pass it to WebAppBridge.buildJavascriptCall when a
     * result arrives.
     */
    public String payCallback = "";

    /**
     * JavaScript URLs loaded on title bar clicks, set by messages 22 and 23. A left or right
     * button bean that has a trigger wins over these strings, and an empty rightTrigger makes the
     * right click open the share dialog.
     */
    public String leftTrigger = "";
    public String rightTrigger = "";

    /**
     * Callback for the parent check started by message 43; the dialog callback calls it with null
     * and the pass flag.
     */
    public String verifyTrigger = "";

    /**
     * Set by message 54; when non-empty, onStart and onStop call it with an Event of "foreground"
     * or "background".
     */
    public String lifecycleEventTrigger = "";

    /**
     * Pending login callback, null when none is waiting. Message 24 stores it when the user is not
     * logged in; onResume calls it once with the profile and VIP flag and then clears it.
     */
    public String loginTrigger;

    /**
     * Set by onLoadError and cleared by onReloadClick; onPageReady reads it to choose between the
     * empty view and hiding the reload view.
     */
    public boolean loadFailed = false;

    /**
     * Set when a WeChat, Moments or download share starts. The next onResume clears it and reports
     * success through sendShareResult, so coming back to this activity counts as a finished share.
     */
    public boolean shareTriggerPending;
    /**
     * Callback that receives share and capture results; sendShareResult sends nothing useful when
     * it is empty.
     */
    public String captureTrigger = "";
    /**
     * Capture area given by the page as four fractions of the web view size; captureWebView checks
     * and clamps them.
     */
    public float[] rectRatios;
    /**
     * When true, the WeChat and Moments actions share a capture of the page instead of using the
     * share agent. Messages 13, 14 and 15 set it and nothing in this class clears it.
     */
    public boolean captureMode;

    /**
     * Set only by message 15; with it set, closing the share dialog reports a success with an
     * empty share type.
     */
    public boolean shareDialogMode = false;

    /**
     * Loaded on every onResume while non-empty; it is not cleared after use, so the page is told
     * on each return.
     */
    public String appearTrigger = "";

    /**
     * Last share channel, one of "", "Download", "WeChat" or "WeChatTimeline"; sendShareResult
     * puts it in the ShareResult it sends.
     */
    public String shareType = "";

    /**
     * Absolute share info address; setShareInfoUrl sets it after prefixing relative paths with the
     * API host.
     */
    public String shareInfoUrl;

    /**
     * True when the page sent share data as JSON (messages 12, 19, 16). It decides the flag passed
     * to the share agent: with JSON, the flag is whether the share info has no image URL; without
     * JSON, it is true.
     */
    public boolean useShareInfoJson;
    /**
     * Message 42 sets it; while false, onBackPressed returns at once and the back key and left
     * button do nothing.
     */
    public boolean backEnabled = true;

    @ViewId(resName = "text_coins")
    public TextView textCoins;
    @ViewId(resName = "image_coin_exceed_toast")
    private ImageView coinExceedToastImage;
    @ViewId(resName = "image_coin_exceed_triangle")
    private ImageView coinExceedTriangleImage;
    /**
     * Every title bar update goes through this view, and several helpers cast its left and right
     * views to CheckedTextView.
     */
    @ViewId(resName = "title_bar")
    public TitleBar titleBar;
    /**
     * Bridge object made in initWebView; it stays null when webAppAbility is null.
     */
    public VallenixWebAppApi jsBridge;
    public ImageActionHelper imageActionHelper;
    public ShareInfo shareInfo;

    @ViewId(resName = "web_view_container")
    private ViewGroup webViewContainer;
    /**
     * Decor view and its system UI flags are kept in onCreate so message 51 can hide bars and
     * later restore the flags seen at start.
     */
    public View decorView;

    @ViewId(resName = "reloadView")
    private ZebraLoadingView reloadView;

    /**
     * Made on first use by getShareAgent with ShareAgentCallback on this activity; stays null
     * while webAppAbility is null.
     */
    public IShareAgent shareAgent;

    /**
     * Button beans take priority over the leftTrigger and rightTrigger strings; a bean is used
     * only when hasTrigger() is true.
     */
    public SetLeftButtonBean leftButtonBean;
    public SetRightButtonBean rightButtonBean;
    /**
     * A pending login callback bean; onResume triggers it once, with no error code when logged in
     * and 801 otherwise, then drops it.
     */
    public LoginBean loginBean;

    /**
     * When set, onStart and onStop trigger it with a visible flag of true or false.
     */
    public SetOnVisibilityChangeBean visibilityChangeBean;

    /**
     * System UI flags read in onCreate; message 51 ORs extra flags into this value or writes it
     * back unchanged.
     */
    public int savedSystemUiVisibility;
    /**
     * Read from the page URL's "ignoreWebViewGoBack" query parameter in onCreate; when true, the
     * back key leaves the activity instead of stepping back in web history.
     */
    public boolean ignoreWebViewGoBack;

    /**
     * Pending image requests. onActivityResult forwards results only while one of them is set, and
     * each is cleared after its result is sent.
     */
    public ChooseImageBean chooseImageBean;
    public CameraBean cameraBean;
    public UploadImageBean uploadImageBean;

    /**
     * Receives the bitmap from captureWebView's capturer; the share actions replace it before each
     * capture, so only the latest request gets the image.
     */
    public CaptureCallback captureCallback;

    /**
     * Logger tagged with the web container tag plus "-ShareWebAppActivity", made on each call.
     */
    public static Forest getLogger() {
        return AppLog.tag(ContainerTag.WebappContainer.getTag() + "-ShareWebAppActivity");
    }

    @Override
    public void initWebView() {
        super.initWebView();
        // A hideNavigation query value of exactly "1" hides the title bar; any other value,
        // including "true", shows it. A parse error is only logged and the bar stays as it was.
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            try {
                if ("1".equals(Uri.parse(url).getQueryParameter("hideNavigation"))) {
                    titleBar.setVisibility(View.GONE);
                } else {
                    titleBar.setVisibility(View.VISIBLE);
                }
            } catch (Throwable e) {
                AppLog.tag("ShareWebAppActivity").e(e);
            }
        }
        // Reports urls that are malformed or carry unencoded characters
        String checkedUrl = getUrl();
        // Labelled block so the valid-URL case can leave early with break checkUrl. It runs only
        // when the "url_checker_enable" switch is on, and it only logs: each problem URL gets one
        // "webapp/urlUnEncoded" event with a reason of malformed_url, not_network_url,
        // unencoded_chars or uri_reconstruction_failed. Loading goes on whatever it finds.
        checkUrl:
        {
            if (UrlChecker.INSTANCE.getAbility().getSwitch("url_checker_enable", false)) {
                String pageUrl;
                if (checkedUrl != null) {
                    pageUrl = checkedUrl.split("#", -1)[0];
                } else {
                    pageUrl = null;
                }
                if (pageUrl == null) {
                    pageUrl = "";
                }
                UrlChecker.INSTANCE.getLogger().warn(Strings.concat("checkUrlHasUnEncodedChar: ", pageUrl));
                Throwable parseError = null;
                try {
                    // The URL object is built only to see whether java.net.URL can parse the
                    // string; the result is thrown away and any throwable becomes parseError.
                    new URL(pageUrl);
                } catch (Throwable e) {
                    parseError = e;
                }
                if (parseError == null) {
                    // Parsed but not http or https, for example a custom scheme, so the event
                    // carries reason not_network_url.
                    if (!URLUtil.isNetworkUrl(pageUrl)) {
                        SlsClog.Companion.log("webapp/urlUnEncoded", new Pair<>("url", pageUrl),
                                new Pair<>("reason", "not_network_url"));
                        UrlChecker.INSTANCE.getLogger().warn(Strings.concat("url is not a network URL. ", pageUrl));
                    } else {
                        Throwable rebuildError = null;
                        try {
                            Uri uri = Uri.parse(pageUrl);
                            Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme())
                                    .authority(uri.getAuthority()).path(uri.getPath());
                            // getQueryParameterNames yields each name once and getQueryParameter
                            // returns the first value, so "?a=1&a=2" rebuilds as "?a=1" and is
                            // also reported as unencoded_chars.
                            for (String name : uri.getQueryParameterNames()) {
                                String value = uri.getQueryParameter(name);
                                if (value != null) {
                                    builder.appendQueryParameter(name, value);
                                }
                            }
                            Uri rebuiltUri = builder.fragment(uri.getFragment()).build();
                            // An exact string match means every part is already encoded; it logs
                            // at info level and skips the warning paths below.
                            if (ParamCheck.areEqual(rebuiltUri.toString(), pageUrl)) {
                                UrlChecker.INSTANCE.getLogger().i("url is valid and properly encoded. " + pageUrl);
                                break checkUrl;
                            }
                            SlsClog.Companion.log("webapp/urlUnEncoded", new Pair<>("url", pageUrl),
                                    new Pair<>("reason", "unencoded_chars"));
                            UrlChecker.INSTANCE.getLogger().warn("url contains unencoded characters. " + rebuiltUri);
                        } catch (Throwable e) {
                            rebuildError = e;
                        }
                        // Set only when parsing or building threw; the event then includes the
                        // stack trace text.
                        if (rebuildError != null) {
                            Pair[] pairs = new Pair[3];
                            pairs[0] = new Pair<>("url", pageUrl);
                            pairs[1] = new Pair<>("reason", "uri_reconstruction_failed");
                            pairs[2] = new Pair<>("exception", android.util.Log.getStackTraceString(rebuildError));
                            SlsClog.Companion.log("webapp/urlUnEncoded", pairs);
                            UrlChecker.INSTANCE.getLogger()
                                    .warn(StringBuilderFactory.create("Failed to reconstruct URI for url: ").append(pageUrl).append(", exception: ")
                                    .append(rebuildError.getMessage()).toString());
                        }
                    }
                } else {
                    Pair[] pairs = new Pair[3];
                    pairs[0] = new Pair<>("url", pageUrl);
                    pairs[1] = new Pair<>("reason", "malformed_url");
                    pairs[2] = new Pair<>("exception", android.util.Log.getStackTraceString(parseError));
                    SlsClog.Companion.log("webapp/urlUnEncoded", pairs);
                    UrlChecker.INSTANCE.getLogger().warn(Strings.concat("url is malformed. ", pageUrl));
                }
            }
        }
        // The bridge takes messages under the handler key "GeneralShareWebApp" and is exposed to
        // page scripts as "WebView"; this activity is set as every host so bridge calls land in
        // its methods.
        if (webAppAbility != null) {
            jsBridge = webAppAbility.createJsBridge(this, webView);
            jsBridge.setMessageHandler("GeneralShareWebApp", new WebMessageHandler());
            webView.addJavascriptInterface(this.jsBridge, "WebView");
            jsBridge.setPageHost(this);
            jsBridge.setImageHost(this);
            jsBridge.setLoginHost(this);
            jsBridge.setShareHost(this);
            jsBridge.setNavigationHost(this);
            jsBridge.setCommonHost(this);
        }
        // A second bridge object exposed as "CommonWebView", with its own lifecycle and event
        // handlers bound to this activity.
        if (webAppAbility != null) {
            CommonWebAppHandler api = this.webAppAbility.createCommonWebApi(webView, this);
            webView.addJavascriptInterface(api.getJsInterface(), "CommonWebView");
            api.setPageHost(this);
            api.setImageHost(this);
            api.setLoginHost(this);
            api.setShareHost(this);
            api.setNavigationHost(this);
            api.setLifecycleHandler(new CommonWebLifecycleHandler(this));
            api.setEventHandler(new CommonWebEventHandler(this));
        }

        getLoadUrl();
    }

    @Override
    public String getLoadUrl() {
        String url = getUrl();
        // Appends product, user and device parameters to the page url
        if (!TextUtils.isEmpty(url) && (!AppEnv.isIntentUrlExcluded() || !url.startsWith("intent://"))) {
            ShareService ability = webAppAbility;
            // The user id is -1 when there is no webAppAbility.
            int userId = ability == null ? -1 : ability.getUserId();
            // Keys and values alternate: even slots hold names, odd slots hold values.
            Object[] params = new Object[10];
            params[0] = "_productId";
            params[1] = String.valueOf(DeviceUtils.getInstance().getProductInfo().getProductId());
            params[2] = "YFD_U";
            params[3] = String.valueOf(GlobalIdProvider.deviceId);
            params[4] = "_userId";
            params[5] = String.valueOf(userId);
            params[6] = "device-type";
            params[7] = DeviceConstants.getDeviceType();
            params[8] = "__zebraMask__";
            params[9] = ZebraMaskProvider.INSTANCE.getMask();
            if (url != null && StringCheck.isNotBlank(url)) {
                Uri uri = null;
                Uri parsedUri;
                try {
                    parsedUri = Uri.parse(url);
                } catch (Exception e) {
                    String message = "UriUtils parse " + url + " failed: " + e;
                    AppLog.DEFAULT.d(message, new Object[0]);
                    parsedUri = null;
                }
                Uri.Builder builder;
                if (parsedUri != null) {
                    builder = parsedUri.buildUpon();
                } else {
                    builder = null;
                }
                int lastIndex = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, 9, 2);
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        String key = params[index].toString();
                        String value = index < 9 ? params[index + 1].toString() : "";
                        if (builder != null) {
                            builder.appendQueryParameter(key, value);
                        }
                        if (index == lastIndex) {
                            break;
                        }
                        index += 2;
                    }
                }
                try {
                    url = String.valueOf(builder != null ? builder.build() : uri);
                } catch (Exception e) {
                    String message = "UriUtils appendQueryParameter " + url + " failed: " + e;
                    AppLog.DEFAULT.d(message, new Object[0]);
                }
            }
        }
        AppLog.tag("ShareWebAppActivity").i(Strings.concat("get url:", url));
        return url;
    }

    /**
     * Called when the page is ready: after a failed load it shows the reload view's empty state,
     * otherwise it hides the reload view.
     */
    @Override
    public void onPageReady() {
        ZebraLoadingView reloadView = this.reloadView;
        if (reloadView != null) {
            if (this.loadFailed) {
                reloadView.showEmptyView();
            } else {
                ViewUtilsKtKt.gone(reloadView);
            }
        }
    }

    /**
     * Shows the title bar even when hideNavigation hid it, so the user still has a back button on
     * a failed page.
     */
    @Override
    public void onLoadError() {
        AppLog.tag("ShareWebAppActivity").i("load url fail");
        titleBar.setVisibility(View.VISIBLE);
        loadFailed = true;
    }


    /**
     * Title bar callbacks; the title toggle does nothing.
     */
    public TitleBar.TitleBarDelegate titleBarDelegate = new TitleBar.TitleBarDelegate() {
        @Override
        public void onTitleToggle() {

        }

        // Order: a right button bean with a trigger, then a non-empty rightTrigger loaded as a
        // URL, then the share dialog.
        @Override
        public void onRightClick() {
            JsBridgeBean jsBridgeBean = rightButtonBean;
            if (jsBridgeBean != null && jsBridgeBean.hasTrigger()) {
                rightButtonBean.trigger(webView, null);
                return;
            }

            if (TextUtils.isEmpty(rightTrigger)) {
                showShareDialog(null);
            } else {
                webView.loadUrl(rightTrigger);
            }
        }
        @Override
        public void onLeftClick() {
            onBackPressed();
        }


    };

    /**
     * Order: the page's left bean, then leftTrigger, then web history back, then leaving the
     * activity. The back click is logged only on the last two paths.
     */
    @Override
    public void onBackPressed() {
        if (!backEnabled) {
            return;
        }

        if (leftButtonBean != null && leftButtonBean.hasTrigger()) {
            leftButtonBean.trigger(webView, null);
        } else if (!TextUtils.isEmpty(leftTrigger)) {
            webView.loadUrl(leftTrigger);
        } else {
            // leavesPage becomes false only when web history is used; the log records pageType 1
            // when the activity closes and 2 when the web view goes back.
            boolean leavesPage = true;
            if (!ignoreWebViewGoBack && webView.canGoBack()) {
                webView.goBack();
                leavesPage = false;
            }
            UrlFrogData urlFrogData = new UrlFrogData(getUrl(), "/click", getFrogPage(), "back");
            urlFrogData.extra("pageType", leavesPage ? 1 : 2);
            getFrogStore().fillCommonParams(urlFrogData);
            urlFrogData.log();
            if (leavesPage) {
                super.onBackPressed();
            }
        }
    }

    /**
     * Static reload action. loadFailed is cleared first so a reload that works ends with the
     * reload view hidden by onPageReady. When offline it only shows a toast; otherwise it reloads,
     * shows the loading state and hides the web view until the page is ready.
     */
    public static UnitResult onReloadClick(GeneralShareWebAppActivity activity, View view) {
        activity.loadFailed = false;
        if (!NetworkTools.isNetworkAvailable()) {
            ZToast.INSTANCE.showText(LangUtils.getString(ZebraString.zebra_common_network_failed));
        } else {
            activity.webView.reload();
            activity.reloadView.showLoadingView();
            activity.webView.setVisibility(View.INVISIBLE);
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Creates the share agent the first time it is needed and reuses it afterwards.
     */
    public final IShareAgent getShareAgent() {
        if (shareAgent == null && webAppAbility != null) {
            shareAgent = webAppAbility.createShareAgent(ShareAgentConfig.INSTANCE, new ShareAgentCallback(this));
        }
        return shareAgent;
    }

    /**
     * ActivityLoadTracker.recordStart runs before super.onCreate, and recordEnd runs at the end of
     * onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLoadTracker.recordStart(this);
        super.onCreate(savedInstanceState);

        PadTitleBarUtilsKt.updatePediaHDTitleBarHeight(titleBar);
        titleBar.setLeftDrawableId(ZebraDrawable.ytknavibar_selector_back);
        // Starts the left item in icon style with no text, matching the back arrow set just above.
        updateNavibarItem(true, false);

         /*
        如果能从intent中获得标题就把它给标题
         */
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }


        titleBar.setDelegate(titleBarDelegate);

        // An intent extra can also hide the title bar; initWebView may set its visibility again
        // from the URL's hideNavigation parameter.
        if (getIntent().getBooleanExtra("GeneralShareWebAppActivity.hide.navigation", false)) {
            titleBar.setVisibility(View.GONE);
        }

        if (textCoins != null) {
            textCoins.setVisibility(View.GONE);
            textCoins.setTypeface(FontUtils.INSTANCE.getFangzhengbanmaTypeFace());
        }

        //是否需要打开沉浸式
        if (getIntent().getBooleanExtra("GeneralShareWebAppActivity.hide.statusBar", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            try {
                // getBooleanQueryParameter treats "false" and "0" (any case) as false and other
                // present values as true.
                ignoreWebViewGoBack = Uri.parse(url).getBooleanQueryParameter("ignoreWebViewGoBack", false);
            } catch (Throwable e) {
                AppLog.tag("ShareWebAppActivity").e(e);
            }
        }

        //设置scheme背景颜色
        String backgroundColor = getIntent().getStringExtra("background_color");
        // Color.parseColor accepts forms such as "#RRGGBB". A bad value is reported at level P3
        // and the default background stays.
        if (backgroundColor != null && !backgroundColor.equals("")) {
            try {
                findViewById(ZebraId.web_view_container).setBackgroundColor(Color.parseColor(backgroundColor));
            } catch (Exception e) {
                if(webAppAbility != null){
                    StringBuilder b4 = StringBuilderFactory.create("GeneralShareWebAppActivity set background color failed, url: ");
                    b4.append(this.getUrl());
                    webAppAbility.errorTryCatch(b4.toString(), AnswerProcessErrorLevel.P3);
                }
                e.printStackTrace();

            }
        }
        //是否需要横屏
        if (getIntent().getBooleanExtra("is_landscape", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // On tablets, pad layout applies unless the URL sets disableHdFeature. hdBackgroundColor
        // is given without "#", so "FFEEDD" becomes "#FFEEDD". Any error skips the rest of this
        // block.
        if (DeviceUtils.isPad()) {
            String pageUrl = getUrl();
            if (!TextUtils.isEmpty(pageUrl)) {
                try {
                    Uri uri = Uri.parse(pageUrl);
                    boolean disableHdFeature = uri.getBooleanQueryParameter("disableHdFeature", false);
                    if (!disableHdFeature) {
                        PadModeAdapter padModeAdapter = new PadModeAdapter(this);
                        padModeAdapter.applyPadLayout();
                        padModeAdapter.makeViewFullScreenWidth(this.titleBar, false);
                        padModeAdapter.makeViewFullScreenWidth(this.customViewContainer, false);
                        String hdBackgroundColor = uri.getQueryParameter("hdBackgroundColor");
                        if (!TextUtils.isEmpty(hdBackgroundColor)) {
                            int parseColor = Color.parseColor("#" + hdBackgroundColor);
                            webViewContainer.setBackgroundColor(parseColor);
                        }
                    }
                } catch (Exception e) {
                    AppLog.tag("ShareWebAppActivity").e(e);
                }
            }
        }
        // Starts the "/time" duration event for the page; finish ends it with the same "/time" and
        // "duration" names.
        String url2 = getUrl();
        if (url2 != null) {
            FrogStore frogStore = getFrogStore();
            UrlFrogData urlFrogData = new UrlFrogData(url2, "/time", getFrogPage(), "duration");
            frogStore.fillCommonParams(urlFrogData);
            urlFrogData.startEvent();
        }
        // No HTTP cache, and text zoom fixed at 100 so the system font scale does not resize page
        // text.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.getSettings().setTextZoom(100);
        // Order matters: when both checks pass, the second one runs last and allows mixed content.
        if (this.webAppAbility != null && this.webAppAbility.getEnableWebHttp() == 0) {
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (AppEnv.isMixedContentAllowed()) {
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (!NetworkTools.isNetworkAvailable()) {
            ZToast.INSTANCE.showText(LangUtils.getString(ZebraString.zebra_common_network_failed));
        }
        if (this.reloadView != null) {
            this.reloadView.setOnButtonClick(new ReloadClickAction(this));
        } else if (webAppAbility != null) {
            StringBuilder b5 = StringBuilderFactory.create("GeneralShareWebAppActivity reload view is null, url: ");
            b5.append(getUrl());
            webAppAbility.errorCase(b5.toString(), AnswerProcessErrorLevel.P3);
        }
        // Kept for message 51, which builds its hidden and shown states from this saved value.
        this.decorView = getWindow().getDecorView();
        this.savedSystemUiVisibility = this.decorView.getSystemUiVisibility();

        String scheme = getIntent().getScheme();
        String dataString = getIntent().getDataString();
        if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(dataString) && getIntent().getData() != null) {
            String returnStr = getIntent().getData().getQuery().replace("returnurl=", "");
            LogFactory.INSTANCE.getLogger(BizTag.Purchase).info("kakao returnStr: %s", returnStr);
            if (!TextUtils.isEmpty(returnStr)){
                webView.loadUrl(returnStr);
                AppContext.kakaoPayReturnUrl = "";
                SlsClog.Companion.log("behavior/purchase/kakao/return", new Pair<>("custom_url", returnStr));
            }
        }
    }



    /**
     * The page URL from the "url" extra, or null; every URL reader in this class calls it again
     * rather than caching it.
     */
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }


    /**
     * Runs each bridge request by its what code and does nothing once webView is null. Most
     * branches that finish a request pass the message to WebMessageHelper.loadDataUrl with the
     * "url" key; unknown codes are reported at level P1.
     */
    public class WebMessageHandler extends CallbackListener {
        public WebMessageHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            if (GeneralShareWebAppActivity.this.webView == null) {
                return;
            }
            int what = msg.what;
            // Sets the title from the message.
            if (what == 11) {
                titleBar.setTitle(msg.getData().getString("title"));
                if (webView != null) {
                    WebMessageHelper.loadDataUrl(msg, "url", webView);
                }
            } else if (what == 22) {
                // Left button setup: the trigger is stored even when the button is hidden. Empty
                // text restores the back arrow in icon style; text switches the item to text
                // style.
                Bundle data = msg.getData();
                leftTrigger = data.getString("trigger");
                if (data.getBoolean("hidden")) {
                    titleBar.setLeftVisibility(View.GONE);
                } else {
                    titleBar.setLeftVisibility(View.VISIBLE);
                    String leftText = data.getString("text");
                    if (TextUtils.isEmpty(leftText)) {
                        titleBar.setLeftDrawableId(ZebraDrawable.ytknavibar_selector_back);
                        GeneralShareWebAppActivity.this.updateNavibarItem(true, false);
                    } else {
                        titleBar.setLeftText(leftText);
                        GeneralShareWebAppActivity.this.updateNavibarItem(true, true);
                    }
                }
                // Unlike most branches, this loads the message's "url" value straight into the web
                // view.
                webView.loadUrl(data.getString("url"));
            } else if (what == 23) {
                // Right button setup. The drawable is cleared first, so a shown button without
                // text has no icon and no text.
                Bundle data2 = msg.getData();
                rightTrigger = data2.getString("trigger");
                if (data2.getBoolean("hidden")) {
                    titleBar.setRightVisibility(View.GONE);
                } else {
                    titleBar.setRightVisibility(View.VISIBLE);
                    GeneralShareWebAppActivity.this.titleBar.setRightDrawableId(0);
                    String rightText = data2.getString("text");
                    if (TextUtils.isEmpty(rightText)) {
                        GeneralShareWebAppActivity.this.updateNavibarItem(false, false);
                    } else {
                        titleBar.setRightText(rightText);
                        GeneralShareWebAppActivity.this.updateNavibarItem(false, true);
                    }
                }
                webView.loadUrl(data2.getString("url"));
            } else if (what == 12) {
                // Share button setup. With share JSON, the share info and callback are kept and
                // loadDataUrl is skipped; without it, the share info URL is set only when the
                // button is visible.
                boolean shareVisible = !msg.getData().getBoolean("hidden");
                setShareButtonVisible(shareVisible);
                if (msg.getData().getString("shareInfoJson") != null) {
                    useShareInfoJson = true;
                    shareInfo = JsonUtils.fromJson(msg.getData().getString("shareInfoJson"), ShareInfo.class);
                    captureTrigger = msg.getData().getString("trigger");
                } else {
                    useShareInfoJson = false;
                    if (shareVisible) {
                        GeneralShareWebAppActivity.this.setShareInfoUrl(msg.getData().getString("shareInfoUrl"));
                    }
                }
                if (webView != null && !useShareInfoJson) {
                    WebMessageHelper.loadDataUrl(msg, "url", webView);
                }
            } else if (what == 13) {
                // Capture-share setup: the capture area, share info and callback are stored for a
                // later share, and captureMode becomes true.
                setShareButtonVisible(!msg.getData().getBoolean("hidden"));
                captureMode = true;
                rectRatios = msg.getData().getFloatArray("rect");
                shareInfo = JsonUtils.fromJson(msg.getData().getString("shareInfoJson"), ShareInfo.class);
                captureTrigger = msg.getData().getString("trigger");
            } else if (what == 14) {
                // Capture and share at once; it does nothing when sharing is not allowed. "WeChat"
                // and "WeChatTimeline" go to the listener, "Download" asks for storage permission
                // with ShareBitmapCallback as the capture target, an unknown type is reported at
                // level P1, and no type opens the share dialog.
                if (webAppAbility == null || !webAppAbility.getAllowWebappShare()) {
                    return;
                }
                captureMode = true;
                rectRatios = msg.getData().getFloatArray("rect");
                shareInfo = JsonUtils.fromJson(msg.getData().getString("shareInfoJson"), ShareInfo.class);
                captureTrigger = msg.getData().getString("trigger");
                if (msg.getData().containsKey("type")) {
                    String type = msg.getData().getString("type");
                    if (type.equals("WeChat")) {
                        shareDialogListener.onWeChat();
                    } else if (type.equals("WeChatTimeline")) {
                        shareDialogListener.onMoments();
                    } else if (type.equals("Download")) {
                        captureCallback = new ShareBitmapCallback(GeneralShareWebAppActivity.this);
                        PermissionRequestHelper.INSTANCE.requestPermission(GeneralShareWebAppActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", new StoragePermissionCallback(GeneralShareWebAppActivity.this));
                    } else {
                        webAppAbility.errorCase(StringBuilderFactory.create("GeneralShareWebAppAct onSetCaptureWindow failed, type is invalid:").append(type).append(". url: ").append(getUrl()).toString(), AnswerProcessErrorLevel.P1);
                    }
                } else {
                    showShareDialog(null);
                }
            } else if (what == 15) {
                if (webAppAbility == null || !webAppAbility.getAllowWebappShare()) {
                    return;
                }
                // Capture-share through a dialog. shareDialogMode is set so closing the dialog
                // reports back, and shareInfo becomes an empty ShareInfo, so the QR code path
                // finds no QR URL.
                GeneralShareWebAppActivity generalShareWebAppActivity = GeneralShareWebAppActivity.this;
                generalShareWebAppActivity.captureMode = true;
                generalShareWebAppActivity.shareDialogMode = true;
                generalShareWebAppActivity.rectRatios = msg.getData().getFloatArray("rect");
                GeneralShareWebAppActivity.this.shareInfo = new ShareInfo();
                GeneralShareWebAppActivity.this.captureTrigger = msg.getData().getString("trigger");
                String shareTitle = msg.getData().getString("shareTitle");
                boolean hideCancelButton = msg.getData().getBoolean("hideCancelButton");
                Bundle bundle = new Bundle();
                bundle.putString("ShareDialog.title", shareTitle);
                bundle.putBoolean("ShareDialog.hide_cancel", hideCancelButton);
                // Only the listed channels go into the dialog. For ["WeChat","Foo"], "Foo" is
                // reported at level P1 and the dialog shows WeChat alone; if no type is valid, no
                // dialog opens and nothing is sent back.
                if (msg.getData().containsKey("types")) {
                    ArrayList<Integer> shareTypes = new ArrayList<>();
                    String[] types = (String[]) msg.getData().get("types");
                    for (int index = 0; index < types.length; index++) {
                        if (types[index].equals("WeChat")) {
                            shareTypes.add(Integer.valueOf(webAppAbility.getWeChatShareType()));
                        } else if (types[index].equals("WeChatTimeline")) {
                            shareTypes.add(Integer.valueOf(webAppAbility.getMomentsShareType()));
                        } else if (types[index].equals("Download")) {
                            shareTypes.add(Integer.valueOf(webAppAbility.getDownloadShareType()));
                        } else {
                            StringBuilder sb2 = StringBuilderFactory.create("GeneralShareWebAppAct onSetCaptureAndShare failed, type is invalid:");
                            sb2.append(types[index]).append(". url: ").append(getUrl());
                            webAppAbility.errorCase(sb2.toString(), AnswerProcessErrorLevel.P1);
                        }
                    }
                    if (!shareTypes.isEmpty() && webAppAbility != null && webAppAbility.getAllowWebappShare()) {
                        ShareDialogBase dialog = getContextDelegate().showShareDialog(webAppAbility.getShareDialogConfig(), bundle);
                        dialog.setShareTypes(shareTypes);
                        dialog.setListener(shareDialogListener);
                    }
                } else {
                    showShareDialog(bundle);
                }
            } else if (what == 18) {
                GeneralShareWebAppActivity.this.setShareInfoUrl(msg.getData().getString("shareInfoUrl"));
                WebMessageHelper.loadDataUrl(msg, "url", webView);
            } else if (what == 19) {
                // Sets share data from JSON or from a share info URL, then always opens the share
                // dialog.
                if (msg.getData().getString("shareInfoJson") != null) {
                    useShareInfoJson = true;
                    shareInfo = JsonUtils.fromJson(msg.getData().getString("shareInfoJson"), ShareInfo.class);
                    captureTrigger = msg.getData().getString("trigger");
                } else {
                    useShareInfoJson = false;
                    GeneralShareWebAppActivity.this.setShareInfoUrl(msg.getData().getString("shareInfoUrl"));
                    WebMessageHelper.loadDataUrl(msg, "url", webView);
                }
                GeneralShareWebAppActivity.this.showShareDialog(null);
            } else if (what == 17) {
                String message = msg.getData().getString("message");
                ZToast.INSTANCE.showText(message);
                if (webView != null) {
                    WebMessageHelper.loadDataUrl(msg, "url", webView);
                }
            } else if (what == 10) {
                WebMessageHelper.loadDataUrl(msg, "url", webView);
            } else if (what == 16) {
                if (webAppAbility == null || !webAppAbility.getAllowWebappShare()) {
                    return;
                }
                // Direct share. An empty type reports an error and sends a failed result (status
                // 0). Other types update the share data; only "WeChat" and "WeChatTimeline" start
                // a share.
                String type = msg.getData().getString("type");
                captureTrigger = msg.getData().getString("trigger");
                if (TextUtils.isEmpty(type)) {
                    StringBuilder b3 = StringBuilderFactory.create("GeneralShareWebAppAct onDoShare failed, type is empty, url: ");
                    b3.append(getUrl());
                    webAppAbility.errorCase(b3.toString(), AnswerProcessErrorLevel.P1);
                    GeneralShareWebAppActivity.this.sendShareResult(Boolean.FALSE);
                } else {
                    if (msg.getData().getString("shareInfoJson") != null) {
                        useShareInfoJson = true;
                        shareInfo = JsonUtils.fromJson(msg.getData().getString("shareInfoJson"), ShareInfo.class);
                    } else {
                        useShareInfoJson = false;
                        GeneralShareWebAppActivity.this.setShareInfoUrl(msg.getData().getString("shareInfoUrl"));
                    }
                    if (type.equals("WeChat")) {
                        GeneralShareWebAppActivity.this.shareDialogListener.onWeChat();
                    } else if (type.equals("WeChatTimeline")) {
                        GeneralShareWebAppActivity.this.shareDialogListener.onMoments();
                    }
                }
            } else if (what == 21) {
                String schema = msg.getData().getString("schema");
                String url2 = getUrl();
                if (!TextUtils.isEmpty("openSchema")) {
                    FrogStore frogStore2 = getFrogStore();
                    WebFrogDataWithSchema webFrogDataWithSchema = new WebFrogDataWithSchema(url2, schema, "/click", "webview", "openSchema");
                    frogStore2.fillCommonParams(webFrogDataWithSchema);
                    webFrogDataWithSchema.log();
                }
                if (webView != null) {
                    WebMessageHelper.loadDataUrl(msg, "url", webView);
                }
            } else if (what == 20) {
                String downloadUrl = msg.getData().getString("downloadUrl");
                UrlIntentResolver.openUrl(getActivity(), downloadUrl);
                String url = getUrl();
                if (!TextUtils.isEmpty("download")) {
                    FrogStore frogStore = getFrogStore();
                    WebFrogDataWithDownload webFrogDataWithDownload = new WebFrogDataWithDownload(url, downloadUrl, "/click", "webview", "download");
                    frogStore.fillCommonParams(webFrogDataWithDownload);
                    webFrogDataWithDownload.log();
                }
                if (webView != null) {
                    WebMessageHelper.loadDataUrl(msg, "url", webView);
                }
            } else if (what == 24) {
                // Login query. When logged in, the trigger is called at once with a null error,
                // the web profile and the VIP flag.
                if (GeneralShareWebAppActivity.this.webAppAbility != null && GeneralShareWebAppActivity.this.webAppAbility.isLogin() && GeneralShareWebAppActivity.this.webView != null) {
                    WebProfile profile = WebProfile.Companion.create(webAppAbility.getProfile(), webAppAbility.getCountryRegion(),
                            webAppAbility.isChildMode(), webAppAbility.getUserLevel());
                    webView.loadUrl(WebAppBridge.buildJavascriptCall(msg.getData().getString("trigger"),
                            new Object[]{null, profile, Boolean.valueOf(webAppAbility.isVip())}));
                } else {
                    // Not logged in: the trigger waits in loginTrigger, and onResume answers it
                    // after the login page returns; a missing "channelid" becomes -1.
                    GeneralShareWebAppActivity.this.loginTrigger = msg.getData().getString("trigger");
                    int channelId = msg.getData().getInt("channelid", -1);
                    if (webAppAbility != null) {
                        webAppAbility.tryInvokeAuthLoginPage(GeneralShareWebAppActivity.this.getActivity(), channelId);
                    }
                }
            } else if (what == 26) {
                WebMessageHelper.loadDataUrl(msg, "url", webView);
            } else if (what == 25) {
                // Stores the payment callback from the decoded "args" JSON.
                String string8 = msg.getData().getString("args");
                payCallback = (String) jsBridge.decode(string8).get("callback");
                msg.getData().getString("map");
                if (!msg.getData().getString("type").equals("alipay")) {
                    msg.getData().getString("type").equals("weixin");
                }
            } else if (what == 27) {
                // Loads the given URL and then closes the activity.
                webView.loadUrl(msg.getData().getString("url"));
                finish();
            } else if (what == 28) {
                // Opens the page in a new web route built with its title and navigation flag; this
                // page stays open.
                String webUrl = msg.getData().getString("webUrl");
                String title = msg.getData().getString("title");
                boolean hideNavigation = msg.getData().getBoolean("hideNavigation");
                if (webAppAbility != null) {
                    webAppAbility.openRoute(WebUrlBuilder.buildWebPageUrl(webUrl, title, hideNavigation));
                }
                WebMessageHelper.loadDataUrl(msg, "url", webView);
            } else if (what == 29) {
                getFrogStore().logUrlAction(getUrl(), getFrogPage(), "paste", getSubject(), getExtraFrogParams());
                // Copies to the clipboard only when type is "text", labelled with the app name;
                // other types are only logged.
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService("clipboard");
                if (msg.getData().getString("type").equals("text")) {
                    String content = msg.getData().getString("content");
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(getResources().getString(ZebraString.app_name), content));
                    WebMessageHelper.loadDataUrl(msg, "url", webView);
                }
            } else if (what == 31) {
                String trigger = msg.getData().getString("trigger");
                if (!TextUtils.isEmpty(trigger)) {
                    webView.loadUrl(trigger);
                }
            } else if (what == 33) {
                WebMessageHelper.loadDataUrl(msg, "url", webView);
            } else if (what == 34) {
                appearTrigger = msg.getData().getString("trigger");
            } else if (what == 42) {
                // A missing "enabled" key counts as true, so back handling comes back on.
                backEnabled = msg.getData().getBoolean("enabled", true);
            } else if (what == 43) {
                // The parent check result goes to the page with a null error and the pass flag;
                // the callback is attached only when the configured dialog is a
                // VerifyParentDialogSpeaking.
                verifyTrigger = msg.getData().getString("trigger");
                VerifyParentCallback verifyCallback = passed -> {
                    if (webView != null) {
                        webView.loadUrl(WebAppBridge.buildJavascriptCall(verifyTrigger, new Object[]{null, passed}));
                    }
                };
                DialogFragment newVerifyParentDialog = ZebraUiConfigManager.getInstance().getVerifyParentDialog();
                if (newVerifyParentDialog instanceof VerifyParentDialogSpeaking) {
                    ((VerifyParentDialogSpeaking) newVerifyParentDialog).setCallback(verifyCallback);
                }
                newVerifyParentDialog.show(GeneralShareWebAppActivity.this.getSupportFragmentManager(), "");
            } else if (what == 46) {
                WebMessageHelper.loadDataUrl(msg, "url", webView);
            } else if (what == 44) {
                // Coin counter setup. A non-empty trigger becomes the click action; hidden resets
                // the text to "0" and hides the view, shown binds it to the live count. The
                // message URL loads only when the coin view exists.
                Bundle data3 = msg.getData();
                String coinTrigger = data3.getString("trigger");
                boolean hidden = data3.getBoolean("hidden");
                if (textCoins != null) {
                    textCoins.setOnClickListener(TextUtils.isEmpty(coinTrigger) ? null : v -> webView.loadUrl(coinTrigger));
                    if (hidden) {
                        textCoins.setText("0");
                        textCoins.setVisibility(View.GONE);
                    } else {
                        textCoins.setVisibility(View.VISIBLE);
                        if (webAppAbility != null) {
                            webAppAbility.bindCoinCount(textCoins);
                        }
                    }
                    webView.loadUrl(data3.getString("url"));
                }
            } else if (what == 45) {
                GeneralShareWebAppActivity.showCoinExceedToast(GeneralShareWebAppActivity.this, msg);
            } else if (what == 47) {
                Bundle bundle = new Bundle();
                bundle.putInt("subject", msg.getData().getInt("subject"));
                AppEvents.post("refresh_mission_list", bundle);
                AppEvents.post("lesson.bought", null);
            } else if (what == 48) {
                // Colors are parsed with Color.parseColor, so both values need a form such as
                // "#RRGGBB".
                int bgColor = Color.parseColor(msg.getData().getString("bgColor"));
                int fontColor = Color.parseColor(msg.getData().getString("fontColor"));
                getWindow().setStatusBarColor(bgColor);
                titleBar.setBackgroundColor(bgColor);
                ((TextView) titleBar.titleView).setTextColor(fontColor);
                Drawable backArrow = titleBar.leftView.getBackground();
                if (backArrow != null) {
                    // mutate() gives the back arrow its own drawable state so the tint does not
                    // spread to other users of the same resource.
                    backArrow.mutate().setTint(fontColor);
                }
                View divider = titleBar.bottomDividerView;
                if (divider != null) {
                    divider.setVisibility(View.GONE);
                }
            } else if (what == 49) {
                Bundle bundle = new Bundle();
                bundle.putInt("subject", msg.getData().getInt("subject"));
                if (webAppAbility != null && webAppAbility.isLogin()) {
                    AppEvents.post("refresh_mission_list", bundle);
                    AppEvents.post("lesson.bought", null);
                }
                AppEvents.post("receive.free.lesson", null);
            } else if (what == 50) {
                if (msg.getData().getBoolean("hidden", false)) {
                    titleBar.setVisibility(View.GONE);
                } else {
                    titleBar.setVisibility(View.VISIBLE);
                }
            } else if (what == 51) {
                // Hidden ORs 4, 2 and 0x1000 into the saved flags; with saved flags 0 that is
                // 0x1006. Shown writes the saved flags back, not the ones in use at the time.
                boolean hidden = msg.getData().getBoolean("hidden", false);
                int visibility = savedSystemUiVisibility;
                int hiddenVisibility = visibility | 4 | 2 | 0x1000;
                if (hidden) {
                    decorView.setSystemUiVisibility(hiddenVisibility);
                } else {
                    decorView.setSystemUiVisibility(visibility);
                }
            } else if (what == 52) {
                // Lists which of the tips numbered 1 to 3 have not been shown, for example [1, 3],
                // and sends the list to the trigger.
                ArrayList list = new ArrayList<>();
                if (webAppAbility != null) {
                    if (!webAppAbility.isFreeLessonTipsShown(1)) {
                        list.add(Integer.valueOf(1));
                    }
                    if (!webAppAbility.isFreeLessonTipsShown(2)) {
                        list.add(Integer.valueOf(2));
                    }
                    if (!webAppAbility.isFreeLessonTipsShown(3)) {
                        list.add(Integer.valueOf(3));
                    }
                }
                webView.loadUrl(WebAppBridge.buildJavascriptCall(msg.getData().getString("trigger"), new Object[]{null, list}));
            } else if (what == 53) {
                String trigger = msg.getData().getString("trigger");
                if (!TextUtils.isEmpty(trigger)) {
                    WebView currentWebView = webView;
                    if (currentWebView != null) {
                        currentWebView.loadUrl(trigger);
                    }
                }
            } else if (what == 54) {
                lifecycleEventTrigger = msg.getData().getString("trigger");
            } else if (what == 58) {
                // WeChat subscribe request; FailureCallback receives the trigger for later
                // answers.
                Bundle data = msg.getData();
                String trigger = data.getString("trigger");
                try {
                    SubscribeMsgParams params = JsonUtils.fromJson(data.getString("subscribeInfo"), SubscribeMsgParams.class);
                    WebServiceApi.INSTANCE.getWechatSubscribeHelper().subscribe(GeneralShareWebAppActivity.this, params,
                            new FailureCallback(GeneralShareWebAppActivity.this, trigger));
                } catch (Exception e) {
                    // When parsing or subscribing throws, the trigger gets the exception as its
                    // second argument.
                    webView.loadUrl(WebAppBridge.buildJavascriptCall(trigger, new Object[]{null, e}));
                    AppLog.tag("subscribeMsg").e(e);
                }
            } else if (what == 55) {
                // Landscape follows the sensor between both landscape sides; anything else locks
                // portrait.
                if (msg.getData().getBoolean("landscape", false)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else if (what == 57) {
                String webUrl = msg.getData().getString("webUrl");
                String title = msg.getData().getString("title");
                String backgroundColor = msg.getData().getString("backgroundColor");
                boolean hideNavigation = msg.getData().getBoolean("hideNavigation");
                if (webAppAbility != null) {
                    webAppAbility.openRoute(WebUrlBuilder.buildWebPageUrlWithBackground(webUrl, title, hideNavigation, true, backgroundColor));
                }
            } else if (what == 61) {
                runOnUiThread(new ActivityRunnable(GeneralShareWebAppActivity.this, 2));
            } else if (what == 60) {
                WebMessageHelper.loadDataUrl(msg, "url", webView);
            } else if (what == 62) {
                if (webAppAbility != null) {
                    webAppAbility.logout();
                }
            } else if (what == 63) {
                String nativeUrl = msg.getData().getString("nativeUrl");
                boolean isRedirect = msg.getData().getBoolean("isRedirect");
                String trigger = msg.getData().getString("trigger");
                if (nativeUrl != null && nativeUrl.startsWith("native://")) {
                    if (webAppAbility != null) {
                        webAppAbility.openRoute(nativeUrl);
                        if (isRedirect) {
                            finish();
                        }
                    }
                } else {
                    jsBridge.notifyWebView(trigger, "invalid nativeUrl", null);
                }
            } else if (what == 64) {
                // Opens the URL with a VIEW intent; if no app can take it, the error is logged and
                // the page gets no answer.
                String url = msg.getData().getString("url");
                if (url != null) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        getActivity().startActivity(intent);
                    } catch (Exception e) {
                        GeneralShareWebAppActivity.getLogger().error(e, "openServiceSchema failure");
                    }
                }
            } else if (what == 65) {
                GeneralShareWebAppActivity.getLogger().warn("onOralPurchaseSuccess");
                AppEvents.post("OralPurchaseSuccess", null);
            } else {
                // Unknown message codes are reported at level P1 with the page URL.
                if (webAppAbility != null) {
                    StringBuilder sb3 = StringBuilderFactory.create("not support msg");
                    sb3.append(msg.what).append(". url: ").append(GeneralShareWebAppActivity.this.getUrl());
                    webAppAbility.errorCase(sb3.toString(), AnswerProcessErrorLevel.P1);
                }
            }
        }

        @Override
        public void onRawMessage(String s) {

        }
    }

    /** The "CommonWebView" object's right button: shown, its click calls the page's bean back. */
    public final void setRightButton(SetRightButtonBean bean) {
        rightButtonBean = bean;
        titleBar.setRightVisibility(View.VISIBLE);
    }

    /**
     * Showing the share icon clears rightTrigger and the right text, so a right click opens the
     * share dialog unless a right button bean with a trigger is set.
     */
    public final void setShareButtonVisible(boolean visible) {
        titleBar.setRightText("");
        if (visible) {
            updateNavibarItem(false, false);
            titleBar.setRightVisibility(View.VISIBLE);
            ((CheckedTextView) titleBar.rightView).setCompoundDrawablesWithIntrinsicBounds(ZebraDrawable.icon_share, 0, 0, 0);
            ((CheckedTextView) titleBar.rightView).setPadding(UiDimens.navibarItemPadding, UiDimens.navibarItemPadding, UiDimens.navibarItemPadding, UiDimens.navibarItemPadding);
            // Cleared so an earlier custom right action cannot run in place of the share dialog.
            rightTrigger = "";
            return;
        }
        titleBar.setRightDrawableId(0);
        titleBar.setRightVisibility(View.GONE);
    }

    /**
     * On each resume, pending results go out in this order: login bean, login trigger, appear
     * trigger, share result, then the stored payment return URL.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The bean is used once: it gets no error code when logged in, 801 otherwise, and is then
        // dropped.
        if (this.loginBean != null && this.loginBean.hasTrigger()) {
            if (this.webAppAbility != null && this.webAppAbility.isLogin()) {
                this.loginBean.trigger(webView, null);
            } else {
                this.loginBean.trigger(webView, Integer.valueOf(801));
            }
            this.loginBean = null;
        }
        // Missing service values fall back to a null profile and region, no child mode, level 0
        // and no VIP.
        if (this.loginTrigger != null) {
            AppLog.tag("ShareWebAppActivity").i("loginTrigger");
            String trigger = this.loginTrigger;
            ShareService webAppAbility2 = this.webAppAbility;
            Profile profile = webAppAbility2 == null ? null : webAppAbility2.getProfile();
            ShareService webAppAbility3 = this.webAppAbility;
            CountryRegionData regionData = webAppAbility3 == null ? null : webAppAbility3.getCountryRegion();
            ShareService webAppAbility4 = this.webAppAbility;
            boolean childMode = webAppAbility4 == null ? false : webAppAbility4.isChildMode();
            ShareService webAppAbility5 = this.webAppAbility;
            int userLevel = webAppAbility5 == null ? 0 : webAppAbility5.getUserLevel();
            WebProfile webProfile = WebProfile.Companion.create(profile, regionData, childMode, userLevel);
            ShareService webAppAbility6 = this.webAppAbility;
            boolean vip = webAppAbility6 != null && webAppAbility6.isVip();
            webView.loadUrl(WebAppBridge.buildJavascriptCall(trigger, new Object[]{null, webProfile, Boolean.valueOf(vip)}));
            this.loginTrigger = null;
        }

        // Runs on every resume, including the first one.
        if (!TextUtils.isEmpty(this.appearTrigger)) {
            AppLog.tag("ShareWebAppActivity").i("appearTrigger");
            this.webView.loadUrl(this.appearTrigger);
        }
        // Cleared before sending so a second resume does not report the same share again.
        if (shareTriggerPending) {
            AppLog.tag("ShareWebAppActivity").i("needLoadShareTrigger");
            shareTriggerPending = false;
            sendShareResult(Boolean.TRUE);
        }

        // When the payment app was opened and a return URL is stored, the page loads it once; the
        // flags and URL are then reset and the manual return is logged.
        String g3 = AppContext.kakaoPayReturnUrl;
        if (AppContext.kakaoPayAppOpened && !TextUtils.isEmpty(g3)) {
            webView.loadUrl(g3);
            AppContext.kakaoPayAppOpened = false;
            AppContext.kakaoPayManualReturned = true;
            SlsClog.Companion.log("behavior/purchase/kakao/manualReturn", new Pair<>("custom_url", g3));
            AppContext.kakaoPayReturnUrl = "";
        }

        ActivityLoadTracker.recordEnd(this);
    }

    /**
     * Logs the share click, then opens the configured dialog with shareDialogListener; it does
     * nothing when sharing is not allowed.
     */
    public void showShareDialog(Bundle bundle) {
        if (webAppAbility != null && webAppAbility.getAllowWebappShare()) {
            logShare();
            ShareDialogBase dialog = getContextDelegate().showShareDialog(webAppAbility.getShareDialogConfig(), bundle);
            if (dialog != null) {
                dialog.setListener(shareDialogListener);
            } else {
                getLogger().d("onShareClick: dialog is null");
            }
        }
    }

    /**
     * Calls captureTrigger with a null error and ShareResult(1 or 0, shareType); after a WeChat
     * share the second argument is ShareResult(1, "WeChat").
     */
    public final void sendShareResult(Boolean success) {
        webView.loadUrl(!TextUtils.isEmpty(captureTrigger)
                ? WebAppBridge.buildJavascriptCall(captureTrigger, new Object[]{null, new ShareResult(success.booleanValue() ? 1 : 0, shareType)})
                : null);
    }

    @Override
    public void onReq(BaseReq req) {
        AppLog.tag("ShareWebAppActivity").d("weixin req " + req);
    }

    /**
     * Maps the WeChat response code for payCallback: 0 sends (null, "0"), -2 sends "2", any other
     * code sends "1", the same shapes as AlipayResultHandler.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case -2:
                webView.loadUrl(WebAppBridge.buildJavascriptCall(payCallback,new Object[]{"2"}));
                return;
            case 0:
                webView.loadUrl(WebAppBridge.buildJavascriptCall(payCallback,new Object[]{null, "0"}));
                return;
            default:
                webView.loadUrl(WebAppBridge.buildJavascriptCall(payCallback,new Object[]{"1"}));
                return;
        }
    }

    /**
     * Ends the duration event started in onCreate before closing.
     */
    @Override
    public void finish() {
        FrogStore frogStore = getFrogStore();
        String durationUrl = FrogData.composeUrl("/time", getFrogPage(), "duration");
        Objects.requireNonNull(frogStore);
        FrogData.finishEvent(durationUrl);
        super.finish();
    }

    @Override
    public String getFrogPage() {
        return "webview";
    }

    @Override
    public FrogData getEventEnter() {
        return new UrlFrogData(getUrl(), "/event", getFrogPage(), "enter");
    }

    /**
     * Extra log parameters from the share info, or null before any share info is set.
     */
    public final Map<String, String> getExtraFrogParams() {
        ShareInfo shareInfo = this.shareInfo;
        if (shareInfo != null) {
            return shareInfo.getExtraFrogParams();
        }
        return null;
    }

    /**
     * Uses the share info's page name when one exists, else "webview".
     */
    public void logShare() {
        getFrogStore().logUrlAction(getUrl(), (this.shareInfo == null || this.shareInfo.getFrogPageName() == null) ? getFrogPage() : this.shareInfo.getFrogPageName(), "share", getSubject(), getExtraFrogParams());
    }

    public void logWeChatShare(String channel, String page) {
        getFrogStore().logUrlAction(getUrl(), page, channel, getSubject(), getExtraFrogParams());
    }

    public void logMomentsShare(String channel, String page) {
        getFrogStore().logUrlAction(getUrl(), page, channel, getSubject(), getExtraFrogParams());
    }

    /**
     * Subject from the share info, or -1 when there is none.
     */
    public final int getSubject() {
        ShareInfo shareInfo = this.shareInfo;
        if (shareInfo != null) {
            return shareInfo.getSubject();
        }
        return -1;
    }

    /**
     * Payload for lifecycleEventTrigger: "foreground" from onStart, "background" from onStop.
     */
    public static class Event extends BaseData {
        public String event;

        public Event(String event) {
            this.event = event;
        }
    }

    /**
     * Share result sent to captureTrigger: status 1 for success, 0 for failure, plus the channel.
     */
    public static class ShareResult extends BaseData {
        private int status;
        private String type;

        public ShareResult(int status, String type) {
            this.status = status;
            this.type = type;
        }
    }

    /**
     * Receives the captured page bitmap; the share actions set one before each capture.
     */
    public interface CaptureCallback{
        void onCaptured(Bitmap bitmap);
    }

    /**
     * Text mode sets text style and side padding and removes the icon; icon mode sets icon style,
     * zero padding and empty text. The right item is updated when isLeft is false.
     */
    public final void updateNavibarItem(boolean isLeft, boolean hasText) {
        TextView target;
        if (isLeft) {
            target = (CheckedTextView) this.titleBar.leftView;
        } else {
            target = (CheckedTextView) this.titleBar.rightView;
        }
        if (hasText) {
            target.setTextAppearance(getActivity(), ZebraStyle.NavibarItem_Text);
            target.setPadding(UiDimens.navibarItemPadding, 0, UiDimens.navibarItemPadding, 0);
            if (isLeft) {
                this.titleBar.setLeftDrawableId(0);
            } else {
                this.titleBar.setRightDrawableId(0);
            }
            target.setTextColor(getResources().getColorStateList(ZebraColor.selector_text_navibar));
            return;
        }
        target.setTextAppearance(getActivity(), ZebraStyle.NavibarItem);
        target.setPadding(0, 0, 0, 0);
        target.setText("");
    }
    /**
     * Relative paths get the API host prefix: "share/info" and "/share/info" both become base +
     * "/share/info". An empty URL is ignored and no refresh happens.
     */
    public final void setShareInfoUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                if (url.startsWith("/")) {
                    url = ApiHost.getBaseUrl() + url;
                } else {
                    url = ApiHost.getBaseUrl() + "/" + url;
                }
            }
            shareInfoUrl = url;
            // The share agent re-reads the share info after the address changes.
            getShareAgent().refreshShareInfo();
        }
    }


    @Override
    public int getLayoutId() {
        return ZebraLayout.activity_general_share_web_app;
    }
    /*
     普通分享对话框
    */
    public ShareDialogBase.Listener shareDialogListener = new ShareDialogBase.Listener() {
        // Dialog callbacks. Closing the dialog reports success with an empty share type, but only
        // for dialogs opened by message 15.
        @Override
        public void onDismiss() {
            if (shareDialogMode) {
                shareType = "";
                sendShareResult(Boolean.TRUE);
            }

        }

        // Marks a pending download share, sets ShareBitmapCallback as the capture target and asks
        // for storage permission through StoragePermissionCallback.
        @Override
        public void onDownload() {
            shareTriggerPending = true;
            shareType = "Download";
            captureCallback = new ShareBitmapCallback(GeneralShareWebAppActivity.this);

            PermissionRequestHelper.INSTANCE.requestPermission(GeneralShareWebAppActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", new StoragePermissionCallback(GeneralShareWebAppActivity.this));
        }

        @Override
        public void onWeChat() {
            // Logs under the share page name plus "/Share" before the share starts.
            logWeChatShare("wechat", currentFrogPage() + "/Share");
            shareTriggerPending = true;
            shareType = "WeChat";
            // In capture mode the capture callback is set before requestCapture, because
            // captureWebView passes the bitmap only to the callback set at that time.
            if (captureMode) {
                captureCallback = new CaptureCallback() {
                    @Override
                    public void onCaptured(Bitmap bitmap) {
                        // Without share info the captured bitmap is dropped, though onResume can
                        // still report the share as done.
                        if (shareInfo == null) {
                            AppLog.DEFAULT.d("shareInfo is null", new Object[0]);
                            return;
                        }
                        String qrCodeUrl = shareInfo.getQrCodeUrl();
                        // With a QR code URL, the capture is combined with the QR code first and
                        // the combined bitmap is shared; otherwise the raw capture is shared.
                        if (qrCodeUrl != null && !qrCodeUrl.isEmpty()) {
                            new CaptureWithQRCodeView(GeneralShareWebAppActivity.this)
                                    .showCaptureWithQrCode(bitmap, qrCodeUrl, new Function1() {
                                @Override
                                public Object invoke(Object o) {
                                    Bitmap composed = (Bitmap) o;
                                    if (webAppAbility != null) {
                                        webAppAbility.shareImageToWeChat(getActivity(), composed, shareInfo.getTitle());
                                    }
                                    return UnitResult.INSTANCE;
                                }
                            });
                        } else if (webAppAbility != null) {
                            webAppAbility.shareImageToWeChat(getActivity(), bitmap, shareInfo.getTitle());
                        }
                    }
                };
                requestCapture(GeneralShareWebAppActivity.this);
            }else {
                // Without capture mode, the share agent does the share; with JSON share data, the
                // flag passed is whether the share info has no image URL.
                if(useShareInfoJson){
                    getShareAgent().shareToWeChat(getActivity(), shareInfo.getImageUrl() == null);
                }else {
                    getShareAgent().shareToWeChat(getActivity(), true);
                }
            }

        }

        @Override
        public void onMoments() {
            // Same flow as onWeChat, but for the Moments channel, with a height limit on the
            // captured image.
            logMomentsShare("moments", currentFrogPage() + "/Share");
            shareTriggerPending = true;
            shareType = "WeChatTimeline";
            if(captureMode) {
                captureCallback = new CaptureCallback() {
                    @Override
                    public void onCaptured(Bitmap bitmap) {
                        if (shareInfo == null) {
                            AppLog.DEFAULT.d("shareInfo is null", new Object[0]);
                            return;
                        }
                        // Limit the shared image height to 900 px
                        if (bitmap.getHeight() > 900) {
                            // Keeps the aspect ratio by multiplying before dividing: 1080×2400
                            // becomes 1080*900/2400 = 405 wide, so 405×900.
                            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 900 / bitmap.getHeight(),
                                    900, true);
                        }
                        String qrCodeUrl = shareInfo.getQrCodeUrl();
                        if (qrCodeUrl != null && !qrCodeUrl.isEmpty()) {
                            new CaptureWithQRCodeView(GeneralShareWebAppActivity.this)
                                    .showCaptureWithQrCode(bitmap, qrCodeUrl, new Function1() {
                                @Override
                                public Object invoke(Object o) {
                                    Bitmap composed = (Bitmap) o;
                                    if (webAppAbility != null) {
                                        webAppAbility.shareImageToMoments(getActivity(), composed, shareInfo.getTitle());
                                    }
                                    return UnitResult.INSTANCE;
                                }
                            });
                        } else if (webAppAbility != null) {
                            webAppAbility.shareImageToMoments(getActivity(), bitmap, shareInfo.getTitle());
                        }
                    }
                };
                requestCapture(GeneralShareWebAppActivity.this);
            }else {
                if(useShareInfoJson){
                    getShareAgent().shareToMoments(getActivity(), shareInfo.getImageUrl() == null);
                }else {
                    getShareAgent().shareToMoments(getActivity(), true);
                }
            }
        }

        // Share info page name when set, else "webview".
        public String currentFrogPage() {
            return (shareInfo != null && shareInfo.getFrogPageName() != null) ? shareInfo.getFrogPageName() : getFrogPage();
        }
    };

    /**
     * Builds the capture request from the activity's stored callback and area; the callback string
     * is a JavaScript call with a null argument.
     */
    public static void requestCapture(GeneralShareWebAppActivity activity) {
        CaptureBean captureBean = new CaptureBean();
        captureBean.callback = WebAppBridge.buildJavascriptCall(activity.captureTrigger, new Object[]{null});
        captureBean.setRectRatios(activity.rectRatios);
        activity.captureWebView(captureBean);
    }

    /**
     * Works out the capture area in pixels from the web view size and the rect fractions, then
     * asks a capturer for the image, which goes to captureCallback.
     */
    public void captureWebView(CaptureBean captureBean) {
        if (captureBean == null) {
            return;
        }
        float[] rectRatios = captureBean.getRectRatios();
        // A missing size is reported at level P1 and the capture stops, without a reply to the
        // page.
        int[] realWebViewSize = WebViewSizeHelper.getSize(webView);
        if (realWebViewSize == null) {
            if (webAppAbility != null) {
                StringBuilder b = StringBuilderFactory.create("GeneralShareWebAppActivity webviewCapture failed, webviewSize is null, url: ");
                b.append(getUrl());
                webAppAbility.errorLogic(b.toString(), AnswerProcessErrorLevel.P1);
            }
            return;
        }
        int width = realWebViewSize[0];
        int height = realWebViewSize[1];
        // No rect means the full view: {0,0,1,1} on 1080×1920 captures (0, 0, 1080, 1920).
        if (rectRatios == null) {
            rectRatios = new float[]{0.0f, 0.0f, 1.0f, 1.0f};
        } else if (rectRatios.length != 4 || rectRatios[2] <= 0.0f || rectRatios[3] <= 0.0f || rectRatios[0] < 0.0f || rectRatios[0] >= 1.0f || rectRatios[1] < 0.0f || rectRatios[1] >= 1.0f) {
            rectRatios = null;
        } else {
            if (rectRatios[2] > 1.0f) {
                rectRatios[2] = 1.0f;
            }
            if (rectRatios[3] > 1.0f) {
                rectRatios[3] = 1.0f;
            }
        }
        // A refused rect sends "error" with "{}" to the capture callback.
        if (rectRatios == null) {
            jsBridge.notifyWebView(captureBean.callback, "error", "{}");
            return;
        }
        // Pixels use floor for the first two values and ceil for the last two: {0.1,0.25,0.5,0.5}
        // on 1080×1920 gives capture(108, 480, 540, 960).
        webAppAbility
                .createCapturer(new WebAppDelegate() {
                    @Override
                    public WebView getWebView() {
                        return webView;
                    }

                    // Passes the bitmap to the callback set at the time it arrives; with none set,
                    // the image is dropped.
                    @Override
                    public void onCaptured(Bitmap bitmap, CaptureBean bean) {
                        if (captureCallback != null) {
                            captureCallback.onCaptured(bitmap);
                        }
                    }
                }).capture((int) Math.floor((double) (rectRatios[0] * ((float) width))), (int) Math.floor((double) (rectRatios[1] * ((float) height))), (int) Math.ceil((double) (rectRatios[2] * ((float) width))), (int) Math.ceil((double) (rectRatios[3] * ((float) height))), captureBean);
    }

    /**
     * Tells the page it is visible through the bean and the lifecycle trigger.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (visibilityChangeBean != null) {
            visibilityChangeBean.trigger(webView, null, new OnVisibilityChangedData(true));
        }
        if (!TextUtils.isEmpty(lifecycleEventTrigger)) {
            webView.loadUrl(WebAppBridge.buildJavascriptCall(lifecycleEventTrigger, new Object[]{null, new Event("foreground")}));
        }
    }

    /**
     * Same two notices as onStart, with hidden and "background".
     */
    @Override
    public void onStop() {
        super.onStop();
        if (visibilityChangeBean != null) {
            visibilityChangeBean.trigger(webView, null, new OnVisibilityChangedData(false));
        }
        if (!TextUtils.isEmpty(lifecycleEventTrigger)) {
            webView.loadUrl(WebAppBridge.buildJavascriptCall(lifecycleEventTrigger, new Object[]{null, new Event("background")}));
        }
    }

    /**
     * Results reach the image helper only while a choose, camera or upload request is waiting.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (chooseImageBean != null || cameraBean != null || uploadImageBean != null) {
            getImageActionHelper().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Created on first use with this activity's three listeners, which turn helper results into
     * page replies.
     */
    @NonNull
    public final ImageActionHelper getImageActionHelper() {
        if (imageActionHelper == null) {
            imageActionHelper = WebServiceApi.INSTANCE.createActivityWebViewImageActionHelper(getActivity());

            imageActionHelper.setChooseImageListener(chooseImageListener);
            imageActionHelper.setCameraListener(cameraListener);
            imageActionHelper.setUploadListener(uploadListener);
        }
        return imageActionHelper;
    }

    /**
     * A cancel stores an empty array, which the sender reports as a failure.
     */
    public ImageActionHelper.ChooseImageListener chooseImageListener = new ImageActionHelper.ChooseImageListener() {
        @Override
        public void onImagesChosen(String[] strArr) {
            chosenImagePaths = strArr;
            sendChooseImageResult();
        }

        @Override
        public void onChooseCancelled() {
            chosenImagePaths = new String[0];
            sendChooseImageResult();
        }
    };

    /**
     * Chosen paths waiting to be sent; null when nothing is waiting.
     */
    public String[] chosenImagePaths = null;

    /*
    返回图片结果
     */
    public final void sendChooseImageResult() {
        // Sends only when the bridge is ready, a choose request exists and paths are stored;
        // otherwise the paths stay stored and nothing is sent.
        if (bridgeReady && chooseImageBean != null && chosenImagePaths != null) {
            // An empty array means failure: code 1500 on the common bean path, "error" on the
            // bridge path. The paths go as a list or as a JSON array.
            boolean failed = chosenImagePaths.length == 0;
            if (chooseImageBean.getCommonChooseImageBean() != null) {
                chooseImageBean.getCommonChooseImageBean().trigger(webView, failed ? Integer.valueOf(1500) : null, Arrays.asList(chosenImagePaths));
            } else {
                jsBridge.notifyWebView(chooseImageBean.getTrigger(), failed ? "error" : null, JsonUtils.getGson().toJson(chosenImagePaths));
            }
            // Clearing both ends this request, so a late second result is not sent.
            chooseImageBean = null;
            chosenImagePaths = null;
        }
    }

    /**
     * Camera result waiting to be sent: one path on success, an empty array on failure.
     */
    public String[] capturedImagePaths = null;

    public ImageActionHelper.CameraListener cameraListener = new ImageActionHelper.CameraListener() {
        @Override
        public void onSuccess(String path) {
            capturedImagePaths = new String[]{path};
            sendCameraResult();
        }

        @Override
        public void onFail(String str) {
            capturedImagePaths = new String[0];
            sendCameraResult();
        }
    };

    /*
    拍照的结果
     */
    public final void sendCameraResult() {
        // Same rules as sendChooseImageResult, with code 1600 for failure.
        if (bridgeReady && cameraBean != null && capturedImagePaths != null) {
            boolean failed = capturedImagePaths.length == 0;
            if (cameraBean.getCommonCameraBean() != null) {
                cameraBean.getCommonCameraBean()
                        .trigger(webView, failed ? Integer.valueOf(1600) : null, Arrays.asList(capturedImagePaths));
            } else {
                jsBridge.notifyWebView(cameraBean.getTrigger(), failed ? "error" : null, JsonUtils.getGson().toJson(capturedImagePaths));
            }
            cameraBean = null;
            capturedImagePaths = null;
        }
    }

    /**
     * Upload results go to sendUploadImageResult; null image meta means failure.
     */
    public ImageActionHelper.UploadListener uploadListener = new ImageActionHelper.UploadListener() {
        public void onImageUploaded(ImageMeta imageMeta) {
            sendUploadImageResult(GeneralShareWebAppActivity.this, imageMeta);
        }

        public void onUploadFailed() {
            sendUploadImageResult(GeneralShareWebAppActivity.this, null);
        }
    };

    /**
     * Unlike the choose and camera senders, this keeps nothing: if the bridge is not ready or no
     * upload request exists, the result is dropped and reported at level P3.
     */
    public static void sendUploadImageResult(GeneralShareWebAppActivity activity, ImageMeta imageMeta) {
        if (activity.bridgeReady && activity.uploadImageBean != null) {
            boolean failed = imageMeta == null;
            if (activity.uploadImageBean.getCommonUploadImageBean() != null) {
                activity.uploadImageBean.getCommonUploadImageBean()
                        .trigger(activity.webView, failed ? Integer.valueOf(1700) : null, imageMeta);
            } else {
                String trigger = activity.uploadImageBean.getTrigger();
                String error = failed ? "error" : null;
                // A failed upload sends "{}" as the result; a success sends the image meta as
                // JSON.
                String result = imageMeta == null ? "{}" : JsonUtils.getGson().toJson(imageMeta);
                activity.jsBridge.notifyWebView(trigger, error, result);
            }
            activity.uploadImageBean = null;
            return;
        }
        if (activity.webAppAbility != null) {
            StringBuilder b2 = StringBuilderFactory.create("GeneralShareWebAppActivity sendUploadImageResult failed, js not loading finished url: ");
            b2.append(activity.getUrl());
            activity.webAppAbility.errorBridge(b2.toString(), AnswerProcessErrorLevel.P3);
        }
    }

    /**
     * Starts false and gates the three image result senders.
     */
    public boolean bridgeReady = false;


    /**
     * Shows the loading state when the reload view exists.
     */
    @Override
    public void showLoading() {
        if (reloadView != null) {
            reloadView.showLoadingView();
        }
    }

    /**
     * Handles payment results posted as messages. It holds the activity weakly and reads its
     * webView and payCallback on each use, so it uses the latest values and does not keep the
     * activity alive.
     */
    public static class AlipayResultHandler extends Handler {
        /**
         * Weak reference, so get() returns null once the activity is collected; the getters then
         * return "" or null.
         */
        public WeakReference<Activity> activityRef;
        public final ShareService ability;

        public AlipayResultHandler(Activity activity, ShareService webAppAbility) {
            activityRef = new WeakReference<>(activity);
            ability = webAppAbility;
        }

        /*
        获取callback
         */
        public final String getPayCallback() {
           // The callback name when the activity is still alive and of this type, else "".
           if (activityRef.get() != null && activityRef.get() instanceof GeneralShareWebAppActivity) {
                return ((GeneralShareWebAppActivity) activityRef.get()).payCallback;
            }
            return "";
        }

        public final WebView getWebView() {
            if (activityRef.get() != null && activityRef.get() instanceof GeneralShareWebAppActivity) {
                return ((GeneralShareWebAppActivity) activityRef.get()).webView;
            }
            return null;
        }


        /**
         * Code 1 carries a Map with "resultStatus"; code 2 only logs message.obj. Status "9000"
         * sends (null, "0"), "6001" sends "2", "8000" sends the service's pending code, and any
         * other status logs the service's failure message and sends "1".
         */
        @Override
        public void handleMessage(Message message) {
            int i = message.what;
            if (i == 1) {
                if (getWebView() == null) {
                    return;
                }
                Map map = (Map) message.obj;
                String str = (String) map.get("result");
                String str2 = (String) map.get("resultStatus");
                if (TextUtils.equals(str2, "9000")) {
                    AppLog.tag(AlipayResultHandler.class.getName()).d("支付宝支付成功");
                    getWebView().loadUrl(WebAppBridge.buildJavascriptCall(getPayCallback(),new Object[]{null, "0"}));
                } else if (TextUtils.equals(str2, "6001")) {
                    getWebView().loadUrl(WebAppBridge.buildJavascriptCall(getPayCallback(),new Object[]{"2"}));
                } else if (TextUtils.equals(str2, "8000")) {
                    if (ability != null) {
                        getWebView().loadUrl(WebAppBridge.buildJavascriptCall(getPayCallback(),new Object[]{ability.getPayPendingCode()}));
                    }
                } else {
                    if (ability != null) {
                        AppLog.tag(AlipayResultHandler.class.getName()).e(ability.getPayFailMessage());
                    }
                    getWebView().loadUrl(WebAppBridge.buildJavascriptCall(getPayCallback(),new Object[]{"1"}));
                }
            } else if (i == 2) {
                AppLog.tag(AlipayResultHandler.class.getName()).d("检查结果为：" + message.obj);
            }
        }
    }

    /**
     * Plays the coin animation. The page callback is answered first, before the animation, and the
     * animation runs only when the coin view and the service both exist.
     */
    public static void showCoinExceedToast(GeneralShareWebAppActivity activity, Message message){
        Bundle data = message.getData();
        Position position = JsonUtils.fromJson(data.getString("startCenter"), Position.class);
        int count = data.getInt("count");
        String trigger = data.getString("trigger");
        String callback = data.getString("callback");
        // Answers with no error and no result, so the page hears back even when no animation runs.
        activity.jsBridge.notifyWebView(callback, null, null);
        if (activity.textCoins != null && activity.webAppAbility != null) {
            // The animation starts at the page-given position, moves count coins toward textCoins,
            // and on its end CoinAnimationEndAction gets the trigger.
            activity.webAppAbility.showCoinAnimation(activity, activity.textCoins,count,position, activity.coinExceedToastImage, activity.coinExceedTriangleImage, 5, new CoinAnimationEndAction(activity,trigger));
        }
    }
}

/*
 * Hosts a WebView page whose concrete screens supply the URL, the loading UI and the ready and
 * error reactions through abstract and overridable hooks. onCreate first wires a chrome client for
 * full-screen video and file choosing. It then picks either the HTTP-DNS client or the inner
 * PageClient from a feature switch, builds a custom user agent, and finally calls initWebView,
 * prepareLoad and loadUrl in that order. PageClient drives the page lifecycle: onPageStarted asks
 * shouldShowLoading before showLoading, and onPageFinished reveals the view hidden in prepareLoad
 * and calls onPageReady. URL overrides route phone numbers, native routes, special schemes and
 * payment-app schemes, and processKakaoPay uses pendingPaymentUrl so that only the first payment
 * URL launches an external app.
 */
package com.vallenix.android.zebraenglish.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeConfig;
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeHelper;
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity;
import com.vallenix.android.zebraenglish.data.CountryRegionData;
import com.vallenix.android.zebraenglish.log.SlsClog;
import com.vallenix.android.zebraenglish.web.commonweb.CommonWebView;
import com.tencent.mmkv.MMKV;
import com.zensazo.android.common.frog.data.FrogData;
import com.zensazo.android.common.injector.ViewId;
import com.zebra.android.common.util.DeviceConstants;
import com.zebra.android.common.util.DeviceUtils;
import com.zebra.android.webview.utils.RenderProcessGoneReporter;
import com.zebra.curry.resources.LangUtils;
import com.zebra.lib.log.tags.BizTag;
import com.zebra.service.web.WebServiceApi;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;

import kotlin.Pair;

import unnamed.AppContext;
import unnamed.BaseWebActivityComponent;
import unnamed.FeatureSwitchReader;
import unnamed.FrogStore;
import unnamed.JsonUtils;
import unnamed.LogFactory;
import unnamed.TreeLogger;
import unnamed.OpenUrlAction;
import unnamed.PhoneUtil;
import unnamed.SpecialUrlHandler;
import unnamed.StringCheck;
import unnamed.TimeZoneUtils;
import unnamed.UrlIntentResolver;
import unnamed.WebAppLayout;
import unnamed.WebViewDefaults;
import unnamed.WebViewImageChooser;
import unnamed.ZebraWebViewClient;

public abstract class BaseWebAppActivity extends ZBBaseActivity {
    @ViewId(resName = "web_view")
    protected CommonWebView webView;

    @ViewId(resName = "customViewContainer")
    protected RelativeLayout customViewContainer;

    /**
     * Supplies feature switches, login, route checks and gallery saving, and may be null; every
     * use here checks for null first, and while it is null both the HTTP-DNS client and the empty
     * video poster stay off.
     */
    @Nullable
    public final FeatureSwitchReader webAppAbility;
    /**
     * Final and created in the constructor, so ChromeClient and onActivityResult can call it
     * without a null check.
     */
    public final WebViewImageChooser imageChooser;

    /**
     * Empty until the first payment-app URL is handled; once it is set, later payment URLs only
     * clear the back history instead of launching another app.
     */
    public String pendingPaymentUrl;

    public BaseWebAppActivity() {
        webAppAbility = WebServiceApi.INSTANCE.createBaseWebAppActivityAbility();

        imageChooser = WebServiceApi.INSTANCE.createActivityWebViewImageChooser(this, false);
        pendingPaymentUrl = "";
    }

    /**
     * Hides the view until PageClient.onPageFinished makes it visible again, so a half-loaded page
     * is not shown; onCreate calls this just before loadUrl.
     */
    public void prepareLoad() {
        webView.setVisibility(View.INVISIBLE);

        TreeLogger.LogTree logger = TreeLogger.tree;
        logger.tag("base_web_app_act");
        logger.info("beforeLoadUrl: %s", getUrl());
    }

    @Override
    public int getLayoutId() {
        return WebAppLayout.activity_web_app;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also passed to the image chooser, which
        // handles the file-chooser requests that ChromeClient forwards.
        imageChooser.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before any WebView is created, and so before super.onCreate, which has to bind
        // webView because it is used on the next line; it lets the whole document be drawn, not
        // only the visible part.
        WebView.enableSlowWholeDocumentDraw();
        super.onCreate(savedInstanceState);

        webView.setWebChromeClient(new ChromeClient());

        // The switch defaults to false and stays false when webAppAbility is null; only with it
        // off does PageClient, and with it onPageReady, onLoadError and the URL routing below,
        // serve the page.
        boolean enableHttpDns = false;
        if (webAppAbility != null) {
            enableHttpDns = webAppAbility.getSwitch("webapp.enableHttpDns", false);
        }
        if (enableHttpDns) {
            webView.setWebViewClient(new ZebraWebViewClient(new BaseWebActivityComponent(this)));
        } else {
            webView.setWebViewClient(new PageClient());
        }

        // Downloads are not fetched inside the page; the download URL (the first argument) is
        // handed to UrlIntentResolver.openUrl instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                UrlIntentResolver.openUrl(BaseWebAppActivity.this, s);
            }
        });

        WebViewDefaults.configureWebView(webView);
        WebSettings webSettings = webView.getSettings();

        // Append common user agent
        String ua = "";
        // Appends " key/value" tokens to the WebView's default agent, for example "... language/en
        // country/US ...", so pages can read app and device facts from the user agent.
        ua += webSettings.getUserAgentString();
        ua += " productId/" + DeviceUtils.getInstance().getProductInfo().getProductId();
        ua += " isYFDPad/" + DeviceUtils.isYFDPad();
        ua += " language/" + LangUtils.getLanguage();
        ua += " defaultLanguage/" + LangUtils.defaultLanguage;
        ua += " courseLanguage/";
        // Domestic devices take the course language from the country-region JSON cached in MMKV;
        // when that cache is empty or has no course language, the token stays as a bare
        // "courseLanguage/".
        if (DeviceUtils.isDomestic()) {
            if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("country_region_cache1"))) {
                ua += "";
            } else {
                CountryRegionData countryRegionData = JsonUtils.parseJson(CountryRegionData.class, MMKV.defaultMMKV().decodeString("country_region_cache1"));
                if (countryRegionData.getCourseLanguage() != null) {
                    ua += countryRegionData.getCourseLanguage();
                }
            }
        } else {
            ua += LangUtils.getCourseLanguage();
        }
        ua += " country/" + LangUtils.getCountry();
        ua += " timezone/" + TimeZoneUtils.getTimeZone();
        ua += " biz_region/";
        // The biz_region token follows the same cache rule on every device and is left empty when
        // nothing is cached.
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("country_region_cache1"))) {
            ua += "";
        } else {
            CountryRegionData countryRegionData = JsonUtils.parseJson(CountryRegionData.class, MMKV.defaultMMKV().decodeString("country_region_cache1"));
            if (countryRegionData.getBizRegion() != null) {
                ua += countryRegionData.getBizRegion();
            }
        }
        ua += " device-type/" + DeviceConstants.getDeviceType();

        // The two flags come from different sources: app type from the product info and
        // environment type from the online-env check; each prints either online or test.
        ua += " ZBAppType/" + (DeviceUtils.getInstance().getProductInfo().isOnline() ? "online" : "test");
        ua += " ZBEnvType/" + (DeviceUtils.getInstance().isOnlineEnv() ? "online" : "test");
        webSettings.setUserAgentString(ua);

        // 加载video和audio自动播放
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // With these two settings, a page's viewport meta tag sets its layout width, and a page
        // without one is zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // The order matters: subclass setup runs first, then prepareLoad hides the view, and only
        // then is getLoadUrl loaded; the error handlers compare failing URLs with that same value.
        initWebView();
        prepareLoad();
        webView.loadUrl(getLoadUrl());
    }

    /** Adds what a page of this kind needs to the web view (JavaScript objects, title bar), before it loads. */
    public void initWebView() {
    }

    /** The URL that is loaded: the page URL with what this kind of page appends to it. */
    public String getLoadUrl() {
        return getUrl();
    }

    @Override
    public final void onDestroy() {
        CommonWebView webView = this.webView;
        // A null webView is skipped. The view is removed from its parent before destroy() so no
        // layout still holds it, and the field is then cleared.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
        this.webView = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * showLoading runs on page start when shouldShowLoading allows it; getUrl gives the page URL
     * that is also sent in render-crash reports; onPageReady runs after each finished page.
     */
    public abstract void showLoading();
    public abstract String getUrl();
    public abstract void onPageReady();

    /**
     * Called only when a failing URL equals getLoadUrl; it does nothing by default.
     */
    public void onLoadError() {
    }

    /** The page name that this screen's frog events carry. */
    public String getFrogPage() {
        return "webview";
    }

    /** The frog event of entering this screen; none unless a page names one. */
    public FrogData getEventEnter() {
        return null;
    }

    /** Where this screen's frog events go. */
    public FrogStore getFrogStore() {
        return FrogStore.INSTANCE;
    }

    /**
     * By default every page start shows loading, including navigations inside the page.
     */
    public boolean shouldShowLoading(String url) {
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches to full screen and portrait switches back to normal, using the
        // edge-to-edge configs when that mode is on and window flags otherwise; other orientations
        // leave the flags unchanged. applySystemBars runs afterwards in both cases.
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled(this)) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                updateEdgeToEdgeConfig(EdgeToEdgeConfig.fullScreen());
            } else {
                updateEdgeToEdgeConfig(EdgeToEdgeConfig.normal());
            }
        } else {
            switch (newConfig.orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    break;
                default:
            }
        }

        applySystemBars();
    }

    /**
     * Shows one full-screen video view at a time in customViewContainer, and hands file-chooser
     * requests to imageChooser.
     */
    public final class ChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public final void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second custom view that arrives while one is showing is refused at once through
            // its callback's onCustomViewHidden, and the first view stays in place.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            customViewCallback = callback;
            customViewContainer.addView(customView);

            // Only phones switch to landscape for full-screen video
            if (!DeviceUtils.isPad()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public final void onHideCustomView() {
            super.onHideCustomView();
            // Acts only while a view is shown; it restores portrait on phones to mirror the
            // landscape request made in onShowCustomView.
            if (customView != null) {
                customViewContainer.removeView(customView);
                customViewCallback.onCustomViewHidden();
                customView = null;

                // Only phones were switched to landscape
                if (!DeviceUtils.isPad()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }

        @Override
        @Nullable
        public final Bitmap getDefaultVideoPoster() {
            // The switch defaults to true when webAppAbility exists but stays false when it is
            // null; when it is on, a missing default poster is replaced by a blank, transparent
            // 100x100 ARGB bitmap.
            boolean useEmptyVideoPoster = false;
            Bitmap bitmap = super.getDefaultVideoPoster();
            if (webAppAbility != null) {
                useEmptyVideoPoster = webAppAbility.getSwitch("android.webapp.useEmptyVideoPoster", true);
            }
            if (bitmap == null && useEmptyVideoPoster) {
                bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            }

            return bitmap;
        }

        @Override
        public final boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
            imageChooser.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            // Returning true claims the request, so the WebView waits for imageChooser to answer
            // filePathCallback.
            return true;
        }

        /**
         * This is not an override of the public API; it passes a single-file request, with its
         * accept type and capture hint, on to imageChooser.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            imageChooser.openFileChooser(valueCallback, acceptType, capture);
        }
    }

    public final class PageClient extends WebViewClient {

        /** The screen whose page this client serves. */
        public BaseWebAppActivity getActivity() {
            return BaseWebAppActivity.this;
        }

        @Override
        @RequiresApi(api = 21)
        public final void onReceivedError(WebView view, final WebResourceRequest request, final WebResourceError error) {
            super.onReceivedError(view, request, error);

            // Every failed request is logged, but onLoadError fires only for the main URL; for
            // example, a failing image on the page is logged and then ignored.
            if (request != null && request.getUrl() != null) {
                TreeLogger.LogTree logger = TreeLogger.tree;
                logger.tag("base_web_app_act");
                logger.warn("onReceivedError request.getUrl() is : %s", request.getUrl());
                logger.tag("base_web_app_act");
                logger.warn("onReceivedError code:%d desc:%s", error.getErrorCode(), error.getDescription());
            }
            if (request != null && request.getUrl() != null) {
                if (request.getUrl().toString().equals(getLoadUrl())) {
                    onLoadError();
                }
            }
        }

        @Override
        public final void onReceivedError(WebView view, final int errorCode, final String description, final String failingUrl) {
            TreeLogger.LogTree logger = TreeLogger.tree;
            logger.tag("base_web_app_act");
            logger.warn("onReceivedError Url:%s code:%d desc:%s", failingUrl, errorCode, description);

            // This older callback variant compares failingUrl with getLoadUrl in the same way.
            if (failingUrl.equals(getLoadUrl())) {
                onLoadError();
            }
        }

        @Override
        public final void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            view.setVisibility(View.VISIBLE);
            onPageReady();

            TreeLogger.LogTree logger = TreeLogger.tree;
            logger.tag("base_web_app_act");
            logger.debug("onPageFinished: %s", url);

            // clearHistoryPending is a shared static flag; the first page that finishes after it
            // is set clears the back history and resets the flag, so the clearing happens once.
            if (AppContext.clearHistoryPending) {
                webView.clearHistory();
                AppContext.clearHistoryPending = false;

                LogFactory.INSTANCE.getLogger(BizTag.Purchase).info("kakaoPay clearHistory");
            }
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Subclasses can limit the loading UI, for example to the main URL only.
            if (shouldShowLoading(url)) {
                showLoading();

                TreeLogger.LogTree logger = TreeLogger.tree;
                logger.tag("base_web_app_act");
                logger.debug("started showDialog: %s", url);
            }
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            final String LOCAL_IMAGE_PROTOCOL = "ytklocalimage://";
            if (url != null && url.startsWith(LOCAL_IMAGE_PROTOCOL)
                    && (url.toLowerCase().endsWith(".jpg")
                    || url.toLowerCase().endsWith(".jpeg")
                    || url.toLowerCase().endsWith(".png"))) {
                String localPath = url.substring(LOCAL_IMAGE_PROTOCOL.length());
                try {
                    String encodedPath = URLDecoder.decode(localPath, "UTF-8");
                    File file = new File(encodedPath);
                    FileInputStream fis = new FileInputStream(file);
                    return new WebResourceResponse("image/*", "base64", fis);
                } catch (Exception e) {
                    TreeLogger.LogTree logger = TreeLogger.tree;
                    logger.tag("base_web_app_act");
                    logger.error(e, url);
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The text after the four-character prefix goes to PhoneUtil, so tel:123 becomes 123;
            // the WebView does not navigate.
            if (url.startsWith("tel:")) {
                String phone = url.substring(4);
                PhoneUtil.callPhone(phone, new OpenUrlAction(this, url));
                return true;
            }

            if (StringCheck.isNotBlank(url) && url.startsWith("native://")) {
                if (webAppAbility != null && webAppAbility.isValidKey(url)) {
                    return true;
                }
                TreeLogger.LogTree logger = TreeLogger.tree;
                logger.tag("base_web_app_act");
                logger.warn("route fail: %s", url);
            }

            boolean schemeWasHandled = SpecialUrlHandler.handle(view, url);
            if (schemeWasHandled) {
                return true;
            }

            LogFactory.INSTANCE.getLogger(BizTag.Purchase).verbose(
                    "BaseWebAppActivity InnerWebChromeClient handle scheme: %s", url);
            // The match is made anywhere in the URL, not only on its scheme.
            boolean hasKakao = url.contains("kakaopay:") || url.contains("kakaotalk:") || url.contains("alipayconnect:");
            if (hasKakao) {
                processKakaoPay(url);
                return true;
            } else {
                // Otherwise UrlIntentResolver may turn the URL into an activity launch; only when
                // it returns false does the WebView load the URL itself.
                if (UrlIntentResolver.resolve(url, BaseWebAppActivity.this::startActivity)) {
                    return true;
                }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Returning true tells the WebView that the renderer crash was handled, so the app
            // process is not killed; the report carries getUrl(), not the URL of the current page.
            RenderProcessGoneReporter.reportRenderProcessGone(view, getUrl(), "BaseWebAppActivity", BaseWebAppActivity.this, detail, false, new Pair[0]);
            return true;
        }
    }

    private void processKakaoPay(String url) {
        LogFactory.INSTANCE.getLogger(BizTag.Purchase).verbose("processKakaoPay");
        // If a payment URL is already pending, this one only clears the back history. Otherwise it
        // is stored and opened with ACTION_VIEW in a new task, and a launch failure, such as no
        // app handling the URI, is logged to both loggers.
        if (!TextUtils.isEmpty(pendingPaymentUrl)) {
            webView.clearHistory();
            LogFactory.INSTANCE.getLogger(BizTag.Purchase).verbose("clearHistory, url:$url");
        } else {
            pendingPaymentUrl = url;
            LogFactory.INSTANCE.getLogger(BizTag.Purchase).verbose("processKakaoPay url:$url");
            try {
                Uri uri = Uri.parse(pendingPaymentUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                SlsClog.Companion.logEventToCategory("behavior/purchase/kakao/openApp");
                // A shared static flag that records that the external payment app was started.
                AppContext.kakaoPayAppOpened = true;
            } catch (Exception e) {
                SlsClog.Companion.logEventToCategory("behavior/purchase/kakao/fail",
                        new Pair<>("msg", e.getMessage()));
                LogFactory.INSTANCE.getLogger(BizTag.Purchase).logThrowable(e);
            }
        }
    }
}

package unnamed;

import android.annotation.SuppressLint;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** The settings that every web page screen of the app starts from. */
public final class WebViewDefaults {
    private WebViewDefaults() {
    }

    /** Scripts, storage and cookies on; the app's name and version appended to the user agent. */
    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        settings.setUserAgentString(settings.getUserAgentString() + " "
                + LogManager.getInstance().appDelegate.getAppName() + "/" + AppInfo.getPackageInfo().versionName);
    }
}

/*
 * Web view host that exposes its BaseWebAppActivity and the Android WebView it drives.
 */
package unnamed;

import android.webkit.WebView;

import com.vallenix.android.zebraenglish.web.BaseWebAppActivity;

import org.jetbrains.annotations.NotNull;

public interface WebAppHost extends WebViewHost {
    @NotNull
    BaseWebAppActivity getActivity();

    @NotNull
    WebView getWebView();
}

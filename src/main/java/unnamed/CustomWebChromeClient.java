/*
 * Routes WebView full-screen custom views, video posters and file chooser requests to a shared use
 * case. At most one custom view is tracked at a time: onShowCustomView stores the view and its
 * callback, and onHideCustomView notifies that callback, hands the view back to the use case and
 * clears both fields so the next show is accepted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomWebChromeClient extends WebChromeClient implements ActivityListener {

    @NotNull
    public final CommonWebViewClientUseCase commonWebViewParamsUseCase;
    public View customView;
    public CustomViewCallback customViewCallback;

    public CustomWebChromeClient(@NotNull CommonWebViewClientUseCase commonWebViewParamsUseCase) {
        this.commonWebViewParamsUseCase = commonWebViewParamsUseCase;
    }

    @Override
    @Nullable
    public final Bitmap getDefaultVideoPoster() {
        Bitmap defaultVideoPoster = super.getDefaultVideoPoster();
        if (defaultVideoPoster == null) {
            // Blank poster when none is provided and the fallback is enabled
            if (this.commonWebViewParamsUseCase.settings.defaultVideoPosterEnabled) {
                // A newly created bitmap has all pixels zero, so this poster is fully transparent.
                return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            }
            return null;
        }
        return defaultVideoPoster;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        View view = this.customView;
        // With no custom view showing, a hide does nothing, so repeated hides have no effect.
        if (view != null) {
            CustomViewCallback customViewCallback = this.customViewCallback;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            this.commonWebViewParamsUseCase.handleHideCustomView(view);
            this.customView = null;
            this.customViewCallback = null;
        }
    }

    @Override
    public final void onShowCustomView(@NotNull View view, @NotNull CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // A second show while one is active is refused by telling its callback it was hidden at
        // once; the first view stays in place.
        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        this.customView = view;
        this.customViewCallback = callback;
        this.commonWebViewParamsUseCase.handleShowCustomView(view);
    }

    @Override
    public final boolean onShowFileChooser(@NotNull WebView webView, @NotNull ValueCallback<Uri[]> filePathCallback, @NotNull FileChooserParams fileChooserParams) {
        // Returns whatever the use case's callback decides; under the WebChromeClient contract,
        // true means filePathCallback will be called later.
        return this.commonWebViewParamsUseCase.callbacks.onShowFileChooser.invoke(webView, filePathCallback, fileChooserParams).booleanValue();
    }
}

/*
 * Web chrome client that hands page requests to a shared use case: file choosing goes to its
 * callback, and fullscreen custom views are shown and hidden through it. At most one custom view
 * is tracked at a time. The view and its callback are stored on show and cleared on hide, so shows
 * and hides must pair up. The default video poster is replaced when the platform gives none.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonWebChromeClient extends WebChromeClient implements ActivityListener {

    @NotNull
    public final CommonWebViewClientUseCase useCase;

    @Nullable
    public View customView;

    @Nullable
    public IX5WebChromeClient.CustomViewCallback customViewCallback;

    public CommonWebChromeClient(@NotNull CommonWebViewClientUseCase commonWebViewClientUseCase) {
        this.useCase = commonWebViewClientUseCase;
    }

    @Override
    @Nullable
    public final Bitmap getDefaultVideoPoster() {
        Bitmap defaultVideoPoster = super.getDefaultVideoPoster();
        // When the super returns no poster and the page asks for a blank one, a blank 100x100 ARGB
        // bitmap is returned instead. Otherwise the super's result, even null, passes through.
        if (defaultVideoPoster == null && this.useCase.settings.defaultVideoPosterEnabled) {
            defaultVideoPoster = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        }
        return defaultVideoPoster;
    }

    @Override
    public final boolean onShowFileChooser(@NotNull WebView webView, @NotNull ValueCallback<Uri[]> filePathCallback, @NotNull FileChooserParams fileChooserParams) {
        // Unboxes the callback's Boolean, telling the web view whether the chooser request was
        // taken; a null result would throw here.
        return this.useCase.callbacks.onShowFileChooser.invoke(webView, filePathCallback, fileChooserParams).booleanValue();
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        View view = this.customView;
        // With no stored view there is nothing to hide, so a hide without a matching show does
        // nothing beyond the super call.
        if (view == null) {
            return;
        }
        IX5WebChromeClient.CustomViewCallback customViewCallback = this.customViewCallback;
        if (customViewCallback != null) {
            // Tells the page the view is gone before the use case removes it. Both fields are then
            // cleared so the next show is accepted.
            customViewCallback.onCustomViewHidden();
        }
        this.useCase.handleHideCustomView(view);
        this.customView = null;
        this.customViewCallback = null;
    }

    @Override
    public final void onShowCustomView(@NotNull View view, @NotNull IX5WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        // Refuses a second show while a view is up: the new view's callback is told it was hidden,
        // and the stored view stays.
        if (this.customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        this.customView = view;
        this.customViewCallback = customViewCallback;
        this.useCase.handleShowCustomView(view);
    }
}

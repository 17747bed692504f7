/*
 * A WebViewClient that answers resource requests from local files or a resource cache before the
 * WebView loads them itself, and forwards page events to injected functions. Both
 * shouldInterceptRequest overloads funnel into interceptRequest. It first asks shouldInterceptUrl
 * whether a local file applies, then lets shouldBypassIntercept skip caching, and finally looks
 * the URL up in the YTKWebView resource cache. A null result hands the request back to the default
 * WebViewClient handling. Render-process loss and URL overrides are delegated to the shared use
 * case, and finished or failed page loads go to the matching functions.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallenix.android.ytkwebview.YTKWebView;

import java.io.File;
import java.io.FileInputStream;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterceptingWebViewClient extends WebViewClient implements CombineWebViewClient {
    @NotNull
    public final WebViewBridge webView;
    @NotNull
    public final Function1<String, Unit> onPageFinished;
    /**
     * Consulted only when no local file was served; true skips the cache lookup and returns null.
     */
    @NotNull
    public final Function1<String, Boolean> shouldBypassIntercept;
    /**
     * Decides per URL whether getInterceptedFile is asked for a local replacement.
     */
    @NotNull
    public final Function1<String, Boolean> shouldInterceptUrl;
    /**
     * May return null, in which case the request falls through to the bypass and cache checks.
     */
    @NotNull
    public final Function1<String, File> getInterceptedFile;
    @NotNull
    public final YTKWebView ytkWebView;
    /**
     * Receives the failing URL, the error code and the description, in that order.
     */
    @NotNull
    public final Function3<String, Integer, String, Unit> onReceivedError;
    @NotNull
    public final CommonWebViewClientUseCase commonParamsUseCase;

    public InterceptingWebViewClient(@NotNull WebViewBridge webview,
                                     @NotNull Function1<? super String, Unit> onPageFinished,
                                     @NotNull Function1<? super String, Boolean> shouldBypassIntercept,
                                     @NotNull Function1<? super String, Boolean> shouldInterceptUrl,
                                     @NotNull Function1<? super String, ? extends File> getInterceptedFile,
                                     @NotNull YTKWebView ytkWebView,
                                     @NotNull Function3<? super String, ? super Integer, ? super String, Unit> onReceivedError,
                                     @NotNull CommonWebViewClientUseCase commonWebViewParamsUseCase) {
        Intrinsics.checkNotNullParameter(webview, "webview");
        Intrinsics.checkNotNullParameter(shouldInterceptUrl, "shouldInterceptUrl");
        Intrinsics.checkNotNullParameter(getInterceptedFile, "getInterceptedFile");
        Intrinsics.checkNotNullParameter(ytkWebView, "ytkWebView");
        Intrinsics.checkNotNullParameter(commonWebViewParamsUseCase, "commonWebViewParamsUseCase");
        this.webView = webview;
        // The casts only narrow the wildcard function types to the field types. Generics are
        // erased, so nothing is checked at runtime.
        this.onPageFinished = (Function1<String, Unit>) onPageFinished;
        this.shouldBypassIntercept = (Function1<String, Boolean>) shouldBypassIntercept;
        this.shouldInterceptUrl = (Function1<String, Boolean>) shouldInterceptUrl;
        this.getInterceptedFile = (Function1<String, File>) getInterceptedFile;
        this.ytkWebView = ytkWebView;
        this.onReceivedError = (Function3<String, Integer, String, Unit>) onReceivedError;
        this.commonParamsUseCase = commonWebViewParamsUseCase;
    }

    /**
     * Returns a response for the URL, or null to let the WebView load it itself. Exceptions from
     * the callbacks or from opening the file are rethrown unchanged through sneakyThrow, not
     * wrapped.
     */
    public final WebResourceResponse interceptRequest(String url) {
        try {
            if (shouldInterceptUrl.invoke(url)) {
                File file = getInterceptedFile.invoke(url);
                if (file != null) {
                    String filePath = file.getAbsolutePath();

                    Intrinsics.checkNotNullExpressionValue(filePath, "getAbsolutePath(...)");
                    String fileExtension = null;
                    // The extension comes from the last path segment only, so a dot in a directory
                    // name is ignored. For /data/a.b/page the segment is /page and the extension
                    // stays null.
                    int separatorIndex = filePath.lastIndexOf('/');
                    if (separatorIndex >= 0) {
                        String fileName = filePath.substring(separatorIndex);
                        Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).substring(startIndex)");

                        int dotIndex = fileName.lastIndexOf('.');
                        if (dotIndex >= 0) {
                            // For /cache/app.min.js the segment /app.min.js has its last dot
                            // before js, so the extension is js.
                            String extensionPart = fileName.substring(dotIndex + 1);
                            Intrinsics.checkNotNullExpressionValue(extensionPart, "this as java.lang.String).substring(startIndex)");
                            fileExtension = extensionPart;
                        }
                    }
                    // When the file name has no dot, the extension passed in is null.
                    String mimeType = MimeTypeUtils.getMimeType(fileExtension);

                    // The stream opened here is handed to the response for the WebView to read.
                    // The charset is fixed at UTF-8 whatever the file type.
                    return new WebResourceResponse(
                            mimeType,
                            "UTF-8",
                            new FileInputStream(file)
                    );
                }
            }

            // Reached when the URL is not intercepted or no file exists. True skips the cache and
            // defers to default loading.
            if (shouldBypassIntercept.invoke(url)) {
                return null;
            }

            YTKWebView ytkWebView = this.ytkWebView;
            if (url != null) {
                // The cache lookup may itself yield null, which the callers treat like any other
                // miss.
                return WebResourceUtils.getCachedResponse(ytkWebView.getResourceCache(), url);
            }
            return null;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement never completes; it only tells
            // the compiler the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @Nullable
    public WebResourceResponse shouldInterceptRequest(@NotNull WebView view, @Nullable String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        WebResourceResponse webResourceResponse = null;
        if (url != null) {
            webResourceResponse = interceptRequest(url);
            if (webResourceResponse != null) {
                return webResourceResponse;
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
        // The superclass runs first, then the callback receives the URL, which may be null.
        super.onPageFinished(view, url);
        onPageFinished.invoke(url);
    }

    @Override
    public void onReceivedError(@Nullable WebView view, int errorCode, @Nullable String description, @Nullable String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        Integer intErrorCode = errorCode;
        onReceivedError.invoke(failingUrl, intErrorCode, description);
    }

    @Override
    @Nullable
    public WebResourceResponse shouldInterceptRequest(@Nullable WebView view, @Nullable WebResourceRequest request) {
        // Only GET requests are intercepted; any other method, a null request or a null URL goes
        // straight to the superclass.
        if (Intrinsics.areEqual(request != null ? request.getMethod() : null, "GET")) {
            Uri url = request.getUrl();
            if (url != null) {
                String url2 = url.toString();
                if (url2 != null) {
                    WebResourceResponse webResourceResponse = interceptRequest(url2);
                    if (webResourceResponse != null) {
                        return webResourceResponse;
                    }
                }
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean onRenderProcessGone(@Nullable WebView view, @NotNull RenderProcessGoneDetail detail) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        // The URL is read from the bridge rather than from the view whose renderer is gone.
        String url = webView.getUrl();

        commonParamsUseCase.handleRenderProcessGone(view, url, "BaseWebAppFragment", false);
        // Returning true tells the WebView the app handled the renderer loss, so the app process
        // is not terminated with it.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NotNull WebView view, @Nullable String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The use case alone decides whether the WebView skips loading this URL.
        return commonParamsUseCase.shouldOverrideUrlLoading(view, url);
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so checked exceptions pass through as they
        // are. The RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}

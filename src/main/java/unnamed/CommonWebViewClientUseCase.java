package unnamed;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.zebra.android.webview.utils.RenderProcessGoneReporter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the clients of a combine web app page's web view (InterceptingWebViewClient and the system
 * and X5 chrome clients) ask of the page: where its links go, what a lost renderer does, where its
 * full-screen views show, who takes its file input and whether a blank video poster stands in for
 * the engine's. Built from the page's combine config and callbacks.
 */
public final class CommonWebViewClientUseCase {

    /** The page's settings the chrome clients read. */
    public static final class Settings {
        public final boolean defaultVideoPosterEnabled;

        public Settings(boolean defaultVideoPosterEnabled) {
            this.defaultVideoPosterEnabled = defaultVideoPosterEnabled;
        }
    }

    /** The page's callbacks the chrome clients call. */
    public static final class Callbacks {
        /** The page's file input (web view, callback, chooser params); true when the chooser took it. */
        @NotNull
        public final Function3<Object, ValueCallback<?>, Object, Boolean> onShowFileChooser;

        public Callbacks(@NotNull Function3<Object, ValueCallback<?>, Object, Boolean> onShowFileChooser) {
            this.onShowFileChooser = onShowFileChooser;
        }
    }

    @NotNull
    public final Settings settings;
    @NotNull
    public final Callbacks callbacks;
    @NotNull
    private final CombineWebViewConfig config;
    @NotNull
    private final CombineWebViewCallbacks pageCallbacks;

    public CommonWebViewClientUseCase(@NotNull CombineWebViewConfig config, @NotNull CombineWebViewCallbacks pageCallbacks) {
        this.config = config;
        this.pageCallbacks = pageCallbacks;
        this.settings = new Settings(config.getUseEmptyVideoPoster());
        this.callbacks = new Callbacks(pageCallbacks.getShowFileChooser());
    }

    /** A native link the app handles, a link the page's host handles, or one another screen takes. */
    public boolean shouldOverrideUrlLoading(@NotNull WebView view, @Nullable String url) {
        if (url != null && url.startsWith("native://") && pageCallbacks.getHandleNativeUrl().invoke(url)) {
            return true;
        }
        if (pageCallbacks.getSpecialUrl().invoke(view, url)) {
            return true;
        }
        return url != null && pageCallbacks.getResolveIntent().invoke(url);
    }

    /** Reports the lost renderer of the page's web view; the page's host then closes. */
    public void handleRenderProcessGone(@Nullable WebView view, @Nullable String url, @NotNull String componentName, boolean isCrash) {
        pageCallbacks.getLog().invoke("onRenderProcessGone", new Pair<>("url", url));
        RenderProcessGoneReporter.reportRenderProcessGone(view, url, componentName,
                view != null ? view.getContext() : null, null, isCrash,
                new Pair[]{new Pair<>("isPreload", String.valueOf(config.isPreload()))},
                () -> {
                    pageCallbacks.getRenderProcessGone().invoke();
                    return Unit.INSTANCE;
                });
    }

    /** A full-screen view of the page (a video) shows in the page's container. */
    public void handleShowCustomView(@NotNull View view) {
        FrameLayout container = config.getCustomViewContainer();
        if (container != null) {
            container.addView(view);
        }
    }

    public void handleHideCustomView(@NotNull View view) {
        FrameLayout container = config.getCustomViewContainer();
        if (container != null) {
            container.removeView(view);
        }
    }
}

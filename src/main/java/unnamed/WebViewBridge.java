/*
 * Contract for a JavaScript-capable web view wrapper. It covers navigation, client, handler and
 * download listener wiring, registering JavaScript interfaces, calling into the page and
 * subscribing to named events.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface WebViewBridge extends JsBridgeBase {
    boolean canGoBack();

    @NotNull
    String getUrl();

    @Nullable
    View getView();

    @NotNull
    JsBridgeBase getWebView();

    void goBack();

    void reload();

    void addListener(@NotNull ActivityListener activityListener);

    void setClient(@NotNull WebViewBridgeLogger logger);

    void setHandler(@NotNull CombineWebViewClient client);

    void setConfig(@NotNull WebViewDownloadListener downloadListener);

    /**
     * Exposes the object to page scripts under the given name.
     */
    void addJavascriptInterface(@NotNull Object object, @NotNull String name);

    @SuppressLint({"JavascriptInterface"})
    void registerJsInterfaces();

    /**
     * Calls the named page function, passing the arguments in order.
     */
    void callJs(@NotNull String method, @NotNull Object... args);

    /**
     * Sends one event, given as a JSON object, to the page.
     */
    void sendEvent(@NotNull JSONObject event);

    @NotNull
    Object getBridgeObject();

    void clearCache();

    <T> void subscribe(@NotNull String name, @NotNull Function1<? super T, Unit> callback);

    /**
     * The orientation is passed as an int.
     */
    void setOrientation(int orientation);
}

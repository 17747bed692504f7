package unnamed;

import android.os.Message;
import android.webkit.WebView;

/** What the share-able page does with its bridge's messages. */
public final class WebMessageHelper {
    private WebMessageHelper() {
    }

    /** Loads the URL (the javascript: answer to the page) that the message carries under key; nothing when none. */
    public static void loadDataUrl(Message msg, String key, WebView webView) {
        String url = msg.getData().getString(key);
        if (webView != null && url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }
}

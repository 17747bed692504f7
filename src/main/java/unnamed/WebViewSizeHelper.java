package unnamed;

import android.webkit.WebView;

/** The size of a web view's whole page, for capturing it. */
public final class WebViewSizeHelper {
    private WebViewSizeHelper() {
    }

    /** The view's width and the page's full height in pixels; null while the page has no size. */
    public static int[] getSize(WebView webView) {
        int width = webView.getWidth();
        int height = (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
        if (width <= 0 || height <= 0) {
            return null;
        }
        return new int[]{width, height};
    }
}

/*
 * The delegate must be set before capture is called. capture asks the delegate for its web view
 * and sizes a bitmap from WebViewSizeHelper, or from the view's own bounds. It draws the view into
 * that bitmap and crops the requested rectangle, clamped into the page. The crop goes to the
 * delegate's onCaptured with captureBean unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;

import com.vallenix.android.zebraenglish.web.jsinterface.bean.CaptureBean;

/** Captures a rectangle of its delegate's web page (in page pixels) as a bitmap and hands it to the delegate. */
public final class WebAppDelegateHolder {
    public WebAppDelegate delegate;

    public void setDelegate(WebAppDelegate delegate) {
        this.delegate = delegate;
    }

    public WebAppDelegate getDelegate() {
        return delegate;
    }

    public void capture(int x, int y, int width, int height, CaptureBean captureBean) {
        WebView webView = delegate.getWebView();
        int[] size = WebViewSizeHelper.getSize(webView);
        // The fallback is at least 1 so that createBitmap never gets a zero size while the view is
        // unlaid.
        int pageWidth = size == null ? Math.max(1, webView.getWidth()) : size[0];
        int pageHeight = size == null ? Math.max(1, webView.getHeight()) : size[1];
        Bitmap page = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(page));
        // The origin is pulled inside the page and the size shrinks to what remains, never below
        // 1. With a page 1080 wide, x=1000 and width=200 give left 1000 and width min(200, 80) =
        // 80.
        int left = Math.max(0, Math.min(x, pageWidth - 1));
        int top = Math.max(0, Math.min(y, pageHeight - 1));
        Bitmap part = Bitmap.createBitmap(page, left, top,
                Math.max(1, Math.min(width, pageWidth - left)), Math.max(1, Math.min(height, pageHeight - top)));
        delegate.onCaptured(part, captureBean);
    }
}

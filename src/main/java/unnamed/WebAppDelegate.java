package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.vallenix.android.zebraenglish.web.jsinterface.bean.CaptureBean;

/** The web page that a capturer (WebAppDelegateHolder) draws, and that takes the captured image. */
public interface WebAppDelegate {
    WebView getWebView();

    void onCaptured(Bitmap bitmap, CaptureBean captureBean);
}

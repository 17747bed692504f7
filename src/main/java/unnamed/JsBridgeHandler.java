package unnamed;

import com.bramenia.android.common.webview.base.JsBridgeBean;

/**
 * A command of the share-able web page's "CommonWebView" object: gets the command's bean (its
 * arguments and the page's callback) once the object has parsed it.
 */
public interface JsBridgeHandler {
    void handle(JsBridgeBean bean);
}

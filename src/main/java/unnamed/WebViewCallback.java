/*
 * Lets a web page host load a URL, which may be null, with a flag, or close.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface WebViewCallback {
    void loadUrl(@Nullable String url, boolean flag);

    void onClose();
}

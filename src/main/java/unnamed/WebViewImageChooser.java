package unnamed;

import android.content.Intent;
import android.webkit.ValueCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Picks the files a web page's file input asks for (gallery or camera) and hands them back to the
 * page; the screen forwards its activity results here.
 */
public interface WebViewImageChooser {
    /** The old single-file chooser of a page. */
    void openFileChooser(@NotNull ValueCallback uploadFile, @NotNull String acceptType, @NotNull String capture);

    /** A page's file chooser: webView and fileChooserParams are those of the web view in use. */
    void onShowFileChooser(@NotNull Object webView, @NotNull ValueCallback filePathCallback, @NotNull Object fileChooserParams);

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}

/*
 * Single-method contract reporting a download start with four nullable strings and a long.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface WebViewDownloadListener {
    void onDownloadStart(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, long j);
}

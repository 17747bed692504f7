/*
 * Abstraction over a web view that loads a URL and queues a runnable, returning a boolean from
 * post.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface WebViewHost {
    void loadUrl(@NotNull String url);

    boolean post(@NotNull Runnable runnable);
}

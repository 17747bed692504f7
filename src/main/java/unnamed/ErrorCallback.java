/*
 * Callback that receives an int status code and a non-null exception.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ErrorCallback {
    void onError(final int statusCode, @NotNull final Exception exception);
}

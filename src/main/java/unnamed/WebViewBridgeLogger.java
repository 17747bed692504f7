/*
 * Contract for logging a nullable record together with a non-null who string.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebViewBridgeLogger {
    void log(@Nullable Object record, @NotNull String who);
}

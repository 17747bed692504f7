/*
 * A ProviderBase that also returns a non-null JsBridge from getJsBridge.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface JsBridgeProvider extends ProviderBase {
    @NotNull
    JsBridge getJsBridge();
}

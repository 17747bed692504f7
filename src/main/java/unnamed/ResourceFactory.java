/*
 * Produces a Loader either from a share-bitmap request or from load options.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResourceFactory {
    @NotNull
    Loader loadFromRequest(@NotNull final ShareBitmapAction request);
    
    @NotNull
    Loader loadFromOptions(@NotNull final LoadOptions options);
}

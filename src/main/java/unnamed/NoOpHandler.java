package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The key of the video player's speed feature; use the single INSTANCE.
 */
public final class NoOpHandler implements DefaultProviderContract {
    @NotNull
    public static final NoOpHandler INSTANCE = new NoOpHandler();
}

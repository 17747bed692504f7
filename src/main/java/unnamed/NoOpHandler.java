package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * An EventPayload with no members; use the single INSTANCE.
 */
public final class NoOpHandler implements EventPayload {
    @NotNull
    public static final NoOpHandler INSTANCE = new NoOpHandler();
}

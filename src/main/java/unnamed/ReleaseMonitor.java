package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps count of players and video views that were made and not yet released.
 */
public interface ReleaseMonitor {
    void register(@NotNull Object player, @Nullable String tag);

    void release(@NotNull Object key);

    /**
     * Watches a player until it is released.
     */
    default void monitor(@NotNull Object player, @Nullable String tag) {
        register(player, tag);
    }
}

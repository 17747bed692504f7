/*
 * Implements EventCache with every operation doing nothing: stores, deletes and updates are
 * discarded, and both reads return null rather than an empty list, so callers must handle null. It
 * holds no state, so the single shared INSTANCE can serve all callers.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoOpCache implements EventCache {

    public static final NoOpCache INSTANCE = new NoOpCache();

    @Override
    public final void close() {
    }

    @Override
    @Nullable
    public final List<CachedItem> getSessions(@NotNull String sessionId) {
        return null;
    }

    @Override
    public final void removeSession(@NotNull String sessionId) {
    }

    @Override
    public final void storeEvent(@NotNull io.sentry.b0 event) {
    }

    @Override
    public final void deleteEvent(@NotNull CacheRecord cacheRecord) {
    }

    @Override
    @Nullable
    public final List<CachedItem> readEvents(@NotNull EventQuery eventQuery) {
        return null;
    }

    @Override
    public final void updateEvent(@NotNull CacheRecord cacheRecord) {
    }
}

/*
 * Gives ScopeObserver empty bodies for these four methods, so that concrete subclasses override
 * only the callbacks they need.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * No-op Sentry scope observer.
 */
public abstract class NoOpSentryScopeObserver implements ScopeObserver {
    @Override
    public void setIdentifier(@NotNull io.sentry.protocol.q identifier) {

    }

    @Override
    public void setEntries(@NotNull Collection<io.sentry.a> collection) {

    }

    @Override
    public void setContext(@NotNull io.sentry.protocol.c context) {

    }

    @Override
    public void setName(@Nullable String str) {

    }

}

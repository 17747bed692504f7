/*
 * Bundles a Sentry scope, an id and trace metadata in final fields. The default constructor uses a
 * new id, a new scope and null metadata; the copy constructor reuses the source's id and scope
 * objects. Every constructor path stores metadata only after passing it through
 * io.sentry.util.t.a.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ApiStatus.Internal
public final class ScopeSnapshot {
    @NotNull
    public final io.sentry.d0 scope;
    @NotNull
    public final io.sentry.protocol.q sentryId;
    @NotNull
    public final TraceMetadata metadata;

    public ScopeSnapshot() {
        this(new io.sentry.protocol.q(), new io.sentry.d0(), null);
    }

    public ScopeSnapshot(@NotNull io.sentry.protocol.q sentryId, @NotNull io.sentry.d0 scope, @Nullable TraceMetadata traceMetadata) {
        this.sentryId = sentryId;
        this.scope = scope;
        this.metadata = io.sentry.util.t.a(traceMetadata, null, null, null);
    }

    public ScopeSnapshot(@NotNull ScopeSnapshot scopeSnapshot) {
        this(scopeSnapshot.sentryId, scopeSnapshot.scope, scopeSnapshot.metadata);
    }
}

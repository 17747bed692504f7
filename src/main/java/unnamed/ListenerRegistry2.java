/*
 * Internal contract for adding or removing SentrySpan listeners and for clearing all registered
 * ones at once.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Internal
public interface ListenerRegistry2 extends BaseListenerRegistry {
    void addListener(@NotNull SentrySpan listener);
    void removeListener(@NotNull SentrySpan listener);
    void clear();
}

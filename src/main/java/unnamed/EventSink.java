/*
 * Internal listener-registry contract that adds clearing and registering a StateListener.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Internal
public interface EventSink extends BaseListenerRegistry {

    void clear();

    void register(@NotNull StateListener stateListener);
}

/*
 * Shares one process-wide copy-on-write listener list. Iterating it reads a snapshot, so listeners
 * can be added or removed during iteration.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Internal
public final class ListenerRegistry {
    @NotNull
    public static final ListenerRegistry instance = new ListenerRegistry();
    @NotNull
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}

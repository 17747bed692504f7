/*
 * Contract for a handler exposing an atomic flag, a check on a parameter map, and a dispatch
 * taking an event name, that map and an optional result.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventHandler {
    @NotNull AtomicBoolean getFlag();
    boolean shouldHandle(@NotNull HashMap param);
    void dispatchEvent(@NotNull String event, @NotNull HashMap param, @Nullable Object result);
}

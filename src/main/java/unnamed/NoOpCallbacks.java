/*
 * Interface with no methods of its own, plus a shared default instance callers can use instead of
 * null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface NoOpCallbacks {

    @NotNull
    NoOpCallbacks DEFAULT = new NoOpCallbacks() {};
}

/*
 * Contract for handing a coroutine scope to an implementation.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public interface ScopeBinder {
    void bindScope(@NotNull CoroutineScope scope);
}

/*
 * Single-method contract, typed by a Resource2 kind, that resolves to a value that may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface ValueProvider2<T extends Resource2> {

    @Nullable
    Object resolveValue();
}

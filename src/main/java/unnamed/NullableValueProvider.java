/*
 * Supplies a single value that may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface NullableValueProvider {
    @Nullable
    Object getValue();
}

/*
 * Supplies a ProvidedItem on request, and implementations may return null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface ValueProvider {
    @Nullable
    ProvidedItem getValue();
}

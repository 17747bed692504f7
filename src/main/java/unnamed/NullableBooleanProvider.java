/*
 * Supplies an optional Boolean; NullBooleanProvider is a shared instance that always returns null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NullableBooleanProvider {
    @Nullable
    Boolean getValue();

    final class NullBooleanProvider implements NullableBooleanProvider {
        @NotNull
        public static final NullBooleanProvider NULL_INSTANCE = new NullBooleanProvider();

        @Override
        @Nullable
        public final Boolean getValue() {
            return null;
        }
    }
}

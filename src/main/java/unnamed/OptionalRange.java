/*
 * Immutable settings holder for a range with optional minimum, maximum and step, plus enabled and
 * active flags.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OptionalRange {
    @NotNull
    public final Boolean enabled;
    @Nullable
    public final Double minValue;
    @Nullable
    public final Double maxValue;
    @NotNull
    public final Boolean active;
    @Nullable
    public final Double step;

    public OptionalRange(@NotNull Boolean enabled, @Nullable Double minValue, @Nullable Double maxValue, @NotNull Boolean active, @Nullable Double step) {
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        // active is stored true only when enabled is also true, so enabled false with active true
        // stores false; a null for either Boolean throws on unboxing here.
        this.active = enabled && active;
        this.step = step;
    }

    public OptionalRange(@NotNull Boolean enabled, @Nullable Double minValue) {
        // Shorthand for a range with only a minimum: no maximum, no step, and inactive.
        this(enabled, minValue, null, Boolean.FALSE, null);
    }
}

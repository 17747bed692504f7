/*
 * Immutable pair of a primary and a secondary service, fixed at construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ServiceBundle {
    @NotNull
    public final PrimaryService primary;
    @NotNull
    public final SecondaryService secondary;

    public ServiceBundle(PrimaryService primary, SecondaryService secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}

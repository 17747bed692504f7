/*
 * Looks up a service object by type and id, with a result that may be null; isAvailable reports
 * availability as a flag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServiceLocator3 {
    @Nullable
    Object getService(@NotNull Class dependencyType, @NotNull String dependencyId);

    boolean isAvailable();
}

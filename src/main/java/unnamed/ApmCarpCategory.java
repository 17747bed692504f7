/*
 * Value-like type with no state: both constructors ignore their arguments, equals returns true for
 * any ApmCarpCategory instance, and hashCode and toString return constants built from 513 and 514.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Fixed categories: resource = 513, request = 514.
public final class ApmCarpCategory {

    public ApmCarpCategory() {
    }

    public ApmCarpCategory(int i) {
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApmCarpCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so every instance hashes to 513 * 31 + 514 =
        // 16417.
        int i = Integer.hashCode(513) * 31;
        return Integer.hashCode(514) + i;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ApmCarpCategory(resource=513, request=514)";
    }
}

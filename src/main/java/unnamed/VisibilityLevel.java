/*
 * Named visibility with a public flag, compared by looking up ranks in a shared table and printed
 * by its name.
 */
package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class VisibilityLevel {
    public final boolean isPublic;
    @NotNull
    public final String name;

    public VisibilityLevel(@NotNull String name, boolean isPublic) {
        this.name = name;
        this.isPublic = isPublic;
    }

    @NotNull
    public String getName() {
        return name;
    }

    /**
     * Difference of the two ranks, 0 for the same instance, or null when a rank is missing or both ranks are equal.
     */
    @Nullable
    public Integer compareVisibility(@NotNull VisibilityLevel visibility) {
        Integer result;
        if (this == visibility) {
            result = 0;
        } else {
            // Ranks come from the shared map, so a level without an entry cannot be compared; for
            // example ranks 3 and 1 give 2, while 1 and 3 give -2.
            Map<VisibilityLevel, Integer> ranks = VisibilityRanks.ranks;
            Integer ownRank = ranks.get(this);
            Integer otherRank = ranks.get(visibility);
            result = ownRank != null && otherRank != null && !ownRank.equals(otherRank)
                    ? Integer.valueOf(ownRank.intValue() - otherRank.intValue()) : null;
        }
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        // Final, so subclasses change the printed text only by overriding getName.
        return getName();
    }

    @NotNull
    public VisibilityLevel normalize() {
        // The default returns the same instance unchanged.
        return this;
    }
}

/*
 * Wraps a list of Long pairs as a value object whose equality, hash and text form all come from
 * that list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 记录处理过的 CleanList
 */
@StabilityInferred(parameters = 0)
public final class ProcessedCleanList {
    /**
     * Declared as Object, though the constructor only ever stores a List of Long pairs. Equality
     * and hashing rely on that list's own implementations.
     */
    @NotNull
    public final Object cleanList;

    public ProcessedCleanList(@NotNull List<Pair<Long, Long>> cleanList) {
        Intrinsics.checkNotNullParameter(cleanList, "cleanList");
        // The reference is kept as given, so later changes the caller makes to the list show up in
        // equals and hashCode.
        this.cleanList = cleanList;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProcessedCleanList)) {
            return false;
        }
        ProcessedCleanList other = (ProcessedCleanList) o;
        return Intrinsics.areEqual(cleanList, other.cleanList);
    }

    @Override
    public int hashCode() {
        return cleanList.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "ProcessedCleanList(cleanList=" + cleanList + ')';
    }
}

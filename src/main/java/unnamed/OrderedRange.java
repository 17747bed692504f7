package unnamed;

import org.jetbrains.annotations.NotNull;

public interface OrderedRange<T extends Comparable<? super T>> extends ComparableRange<T> {
    /**
     * Both arguments must be non-null.
     */
    boolean lessThanOrEquals(@NotNull T t, @NotNull T t2);
}

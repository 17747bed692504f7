/*
 * Adds a two-argument lessThanOrEquals comparison to a closed range of comparable values.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.ranges.ClosedRange;

public interface OrderedRange<T extends Comparable<? super T>> extends ClosedRange<T> {
    boolean lessThanOrEquals(@NotNull T t, @NotNull T t2);
}

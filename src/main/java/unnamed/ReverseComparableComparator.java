/*
 * Orders Comparable values in descending natural order by swapping the arguments before compareTo.
 * For example, compare(1, 2) evaluates 2.compareTo(1), which is positive, so 2 sorts ahead of 1.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class ReverseComparableComparator implements Comparator {

    @NotNull
    public static final ReverseComparableComparator REVERSE = new ReverseComparableComparator();

    @Override
    public final int compare(Object a, Object b) {
        // A null argument passes the cast and then fails the not-null checks. An argument that is
        // not Comparable throws ClassCastException first.
        Comparable comparable = (Comparable) a;
        Comparable comparable2 = (Comparable) b;
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable2.compareTo(comparable);
    }

    @Override
    @NotNull
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) NaturalComparator.INSTANCE;
    }
}

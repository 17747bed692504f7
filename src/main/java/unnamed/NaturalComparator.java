/*
 * Orders objects by their own compareTo after casting both arguments to Comparable, so a
 * non-Comparable argument throws ClassCastException; reversed returns the shared reverse
 * comparator instead of wrapping this one.
 */
package unnamed;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class NaturalComparator implements Comparator {
    @NotNull
    public static final NaturalComparator INSTANCE = new NaturalComparator();

    @Override
    public final int compare(Object first, Object second) {
        return ((Comparable) first).compareTo((Comparable) second);
    }

    @Override
    @NotNull
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseComparableComparator.REVERSE;
    }
}

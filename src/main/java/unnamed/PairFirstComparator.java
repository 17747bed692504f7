/*
 * Orders kotlin Pairs by their Long first component, ascending; compareValues puts a null before
 * any value, and the second components are ignored.
 */
package unnamed;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class PairFirstComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Pair pairA = (Pair) a;
        Pair pairB = (Pair) b;
        Long keyB = (Long) pairB.getFirst();
        Long keyA = (Long) pairA.getFirst();
        return ComparisonsKt.compareValues(keyA, keyB);
    }
}

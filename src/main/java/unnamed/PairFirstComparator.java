package unnamed;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Orders kotlin Pairs ascending by their Long first element. Other element types throw
 * ClassCastException.
 */
public final class PairFirstComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Pair pairA = (Pair) a;
        Pair pairB = (Pair) b;
        Long keyB = (Long) pairB.getFirst();
        Long keyA = (Long) pairA.getFirst();
        return ComparisonUtils.compareValues(keyA, keyB);
    }
}

/*
 * Comparator for kotlin Pair values that casts both arguments and hands them to
 * LayoutIntrinsics_androidKt.a; other types throw ClassCastException.
 */
package unnamed;

import androidx.compose.ui.text.android.LayoutIntrinsics_androidKt;

import java.util.Comparator;

import kotlin.Pair;

public final class PairComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return LayoutIntrinsics_androidKt.a((Pair) a, (Pair) b);
    }
}

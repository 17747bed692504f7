/*
 * Casts both arguments to Integer and returns the result of DefaultTrackSelector.b; any
 * non-Integer argument throws ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Comparator;

public final class IntegerComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return DefaultTrackSelector.b((Integer) obj, (Integer) obj2);
    }
}

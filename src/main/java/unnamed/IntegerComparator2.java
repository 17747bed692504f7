/*
 * A Comparator over Integer values that returns whatever DefaultTrackSelector.a gives for the two;
 * other argument types throw ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Comparator;

public final class IntegerComparator2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return DefaultTrackSelector.a((Integer) obj, (Integer) obj2);
    }
}

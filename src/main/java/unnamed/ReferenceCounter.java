/*
 * Keeps one shared static count; decrement lowers it by one only while it is positive.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ReferenceCounter {
    public static int count = 0;

    public static void decrement() {
        int i = count;
        if (i > 0) {
            count = i - 1;
        }
    }
}

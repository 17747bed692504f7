/*
 * Holds two strings: second takes the third constructor argument, and the middle argument is not
 * stored.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class StringPair2 {
    public final String first;
    
    public final String second;

    public  StringPair2(
            final String first,
            final String left,
            final String right
    ) {
            this.first = first;
            this.second = right;
    }
}

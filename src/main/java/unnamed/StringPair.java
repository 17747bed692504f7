/*
 * Platform Pair of two strings. The constructor casts, so arguments that are not Strings throw
 * ClassCastException.
 */
package unnamed;

import android.util.Pair;

public class StringPair extends Pair<String, String> {
    public StringPair(Object first, Object second) {
        super((String) first, (String) second);
    }
}

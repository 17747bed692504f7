package unnamed;

import android.util.Pair;

public final class StringPair extends Pair<String, String> {
    /**
     * A non-String argument throws ClassCastException.
     */
    public StringPair(Object first, Object second) {
        super((String) first, (String) second);
    }
}

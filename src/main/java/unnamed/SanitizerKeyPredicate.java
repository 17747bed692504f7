/*
 * Predicate that casts each tested value to String and returns IntentSanitizer.Builder.k's result;
 * any non-String input throws ClassCastException.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerKeyPredicate implements Predicate {
    @Override
    public final boolean test(Object str) {
        return IntentSanitizer.Builder.k((String) str);
    }
}

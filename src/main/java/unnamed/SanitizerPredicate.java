/*
 * Predicate that casts its argument to String and returns IntentSanitizer.Builder.p of it. A
 * non-String argument throws ClassCastException.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.p((String) obj);
    }
}

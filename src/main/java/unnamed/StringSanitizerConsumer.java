/*
 * Consumer that passes each string it receives to IntentSanitizer.a and returns nothing.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class StringSanitizerConsumer implements Consumer<String> {
    @Override // androidx.core.util.Consumer
    public final void accept(String str) {
        IntentSanitizer.a(str);
    }
}

/*
 * No-argument Kotlin function that chooses its call by kind. Kind 0 passes target to
 * SafeActivityEmbeddingComponentProvider.F, and any other kind passes it to
 * SafeWindowLayoutComponentProvider.f; the result of that call is returned. target must be an
 * instance of the matching provider class, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;
import androidx.window.layout.SafeWindowLayoutComponentProvider;

import kotlin.jvm.functions.Function0;

public final class SafeComponentProviderSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public SafeComponentProviderSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.F((SafeActivityEmbeddingComponentProvider) this.target);
            default:
                return SafeWindowLayoutComponentProvider.f((SafeWindowLayoutComponentProvider) this.target);
        }
    }
}

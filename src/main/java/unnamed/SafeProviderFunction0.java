/*
 * Packs three no-argument calls into one Function0 class, choosing the call by kind and passing
 * the target cast to the matching provider type.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;
import androidx.window.layout.SafeWindowLayoutComponentProvider;

import kotlin.jvm.functions.Function0;

public final class SafeProviderFunction0 implements Function0 {

    public final Object target;
    public final int kind;

    public SafeProviderFunction0(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 need a SafeActivityEmbeddingComponentProvider target; any other kind needs
        // a SafeWindowLayoutComponentProvider, and a mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.Q((SafeActivityEmbeddingComponentProvider) this.target);
            case 1:
                return SafeActivityEmbeddingComponentProvider.l((SafeActivityEmbeddingComponentProvider) this.target);
            default:
                return SafeWindowLayoutComponentProvider.a((SafeWindowLayoutComponentProvider) this.target);
        }
    }
}

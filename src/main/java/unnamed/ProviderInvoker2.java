/*
 * Wraps one of two static SafeActivityEmbeddingComponentProvider calls as a no-argument function
 * applied to the stored provider, with kind chosen at construction deciding which call runs.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class ProviderInvoker2 implements Function0 {
    public final int kind;
    public final SafeActivityEmbeddingComponentProvider provider;

    public ProviderInvoker2(SafeActivityEmbeddingComponentProvider safeActivityEmbeddingComponentProvider, int i) {
        this.kind = i;
        this.provider = safeActivityEmbeddingComponentProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 selects K; every other value, negative ones included, selects U.
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.K(this.provider);
            default:
                return SafeActivityEmbeddingComponentProvider.U(this.provider);
        }
    }
}

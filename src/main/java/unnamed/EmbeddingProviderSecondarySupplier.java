/*
 * Function0 whose invoke calls one of two static methods on
 * SafeActivityEmbeddingComponentProvider, chosen by the index fixed at construction.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class EmbeddingProviderSecondarySupplier implements Function0 {
    public final int index;

    public EmbeddingProviderSecondarySupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Only index 0 reaches u. Every other value, negatives included, goes to a0.
        switch (this.index) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.u();
            default:
                return SafeActivityEmbeddingComponentProvider.a0();
        }
    }
}

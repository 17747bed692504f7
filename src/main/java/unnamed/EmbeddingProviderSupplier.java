/*
 * Function0 whose invoke returns the result of one of two static
 * SafeActivityEmbeddingComponentProvider methods, picked by the constructor index.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class EmbeddingProviderSupplier implements Function0 {
    public final int index;

    public EmbeddingProviderSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls j, and any other index calls a.
        switch (this.index) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.j();
            default:
                return SafeActivityEmbeddingComponentProvider.a();
        }
    }
}

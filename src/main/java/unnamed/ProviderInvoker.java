/*
 * Function0 whose invoke returns SafeActivityEmbeddingComponentProvider.x() for selector 0 and
 * SafeActivityEmbeddingComponentProvider.h0() otherwise.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class ProviderInvoker implements Function0 {
    public final int selector;

    public ProviderInvoker(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.x();
            // Every non-zero selector, negatives included, takes this branch.
            default:
                return SafeActivityEmbeddingComponentProvider.h0();
        }
    }
}

package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class ActivityEmbeddingSupplier implements Function0 {
    public final int variant;

    public ActivityEmbeddingSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variant 0 selects the first provider call. Every other value, negatives included,
        // selects the second.
        switch (variant) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.V();
            default:
                return SafeActivityEmbeddingComponentProvider.D();
        }
    }
}

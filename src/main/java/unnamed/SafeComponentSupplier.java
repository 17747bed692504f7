/*
 * Zero-argument function that returns SafeActivityEmbeddingComponentProvider.f0() when kind is 0
 * and SafeActivityEmbeddingComponentProvider.X() for any other kind.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class SafeComponentSupplier implements Function0 {
    public final int kind;

    public SafeComponentSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The result is fetched on each invoke, not cached.
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.f0();
            default:
                return SafeActivityEmbeddingComponentProvider.X();
        }
    }
}

/*
 * Function0 whose invoke returns a SafeActivityEmbeddingComponentProvider result chosen by kind.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class ComponentSupplier implements Function0 {
    public final int kind;

    public ComponentSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 calls g(); every other value, negatives included, calls B().
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.g();
            default:
                return SafeActivityEmbeddingComponentProvider.B();
        }
    }
}

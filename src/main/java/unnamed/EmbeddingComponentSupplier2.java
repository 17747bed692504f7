/*
 * A Function0 whose kind picks which static SafeActivityEmbeddingComponentProvider call invoke
 * returns: 0 selects h(), and every other value selects r().
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class EmbeddingComponentSupplier2 implements Function0 {
    public final int kind;

    public EmbeddingComponentSupplier2(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.h();
            default:
                return SafeActivityEmbeddingComponentProvider.r();
        }
    }
}

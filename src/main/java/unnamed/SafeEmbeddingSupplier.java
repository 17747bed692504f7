/*
 * Zero-argument supplier whose kind picks one of two static provider calls: 0 returns I(), any
 * other value returns M(). The call is made again on each invoke; nothing is cached.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class SafeEmbeddingSupplier implements Function0 {

    public final int kind;

    public SafeEmbeddingSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.I();
            default:
                return SafeActivityEmbeddingComponentProvider.M();
        }
    }
}

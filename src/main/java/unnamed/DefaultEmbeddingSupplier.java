/*
 * Wraps the static SafeActivityEmbeddingComponentProvider.J call as a no-argument Kotlin function,
 * so each invoke returns whatever that call returns.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class DefaultEmbeddingSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.J();
    }
}

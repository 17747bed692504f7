/*
 * Zero-argument Kotlin function that returns, on each invocation, the result of a static call on
 * SafeActivityEmbeddingComponentProvider.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class EmbeddingComponentSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.e0();
    }
}

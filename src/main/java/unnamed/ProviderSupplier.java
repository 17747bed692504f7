/*
 * Function0 that, on each invoke, returns the result of
 * SafeActivityEmbeddingComponentProvider.c().
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.c();
    }
}

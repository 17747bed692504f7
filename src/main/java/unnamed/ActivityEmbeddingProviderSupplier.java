/*
 * Supplies, on each invoke, whatever the static k() of SafeActivityEmbeddingComponentProvider
 * returns, in the form of a no-argument Kotlin function.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class ActivityEmbeddingProviderSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.k();
    }
}

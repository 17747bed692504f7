/*
 * Adapts a static call on SafeActivityEmbeddingComponentProvider to Function0 and returns that
 * call's result unchanged.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class SafeEmbeddingDefaultInvoker implements Function0 {
    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.z();
    }
}

/*
 * A Function1 that casts its argument to EmbeddingBackend and returns EmbeddingBackend.Companion.b
 * applied to it.
 */
package unnamed;

import androidx.window.embedding.EmbeddingBackend;

import kotlin.jvm.functions.Function1;

public final class EmbeddingBackendMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return EmbeddingBackend.Companion.b((EmbeddingBackend) obj);
    }
}

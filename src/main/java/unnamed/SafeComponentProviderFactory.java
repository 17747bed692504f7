/*
 * A Function0 whose result depends on selector: 0 returns
 * SafeActivityEmbeddingComponentProvider.d0(), and any other value returns f().
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class SafeComponentProviderFactory implements Function0 {
    public final int selector;

    public SafeComponentProviderFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
            return SafeActivityEmbeddingComponentProvider.d0();
            // Every selector except 0, negatives included, takes this branch.
            default:
                return SafeActivityEmbeddingComponentProvider.f();
        }
    }
}

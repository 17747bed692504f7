/*
 * A Function0 whose kind picks the static call: 0 passes target to
 * SafeActivityEmbeddingComponentProvider.L, any other value passes it to WorkContinuationImpl.a.
 * target must be of the type its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;
import androidx.work.impl.WorkContinuationImpl;

import kotlin.jvm.functions.Function0;

public final class LazyProviderInvoker implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Argument order is target first, then kind, unlike the field order.
     */
    public LazyProviderInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.L((SafeActivityEmbeddingComponentProvider) this.target);
            default:
                return WorkContinuationImpl.a((WorkContinuationImpl) this.target);
        }
    }
}

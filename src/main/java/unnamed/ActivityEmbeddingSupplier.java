package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class ActivityEmbeddingSupplier implements Function0 {
    public final int kind;

    public ActivityEmbeddingSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 returns i(), kind 2 returns V() and kind 3 returns D(); every other kind, including
     * negatives, returns P(). (Kinds 2 and 3 are the selector of the class's second piece, whose
     * variant 0 called V() and every other variant D().)
     */
    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.i();
            case 2:
                return SafeActivityEmbeddingComponentProvider.V();
            case 3:
                return SafeActivityEmbeddingComponentProvider.D();
            default:
                return SafeActivityEmbeddingComponentProvider.P();
        }
    }
}

package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class ActivityEmbeddingSupplier implements Function0 {
    public final int kind;

    public ActivityEmbeddingSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 returns i(); every other kind, including negatives, returns P().
     */
    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.i();
            default:
                return SafeActivityEmbeddingComponentProvider.P();
        }
    }
}

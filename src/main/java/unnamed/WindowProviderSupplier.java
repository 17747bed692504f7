/*
 * Supplies on demand one of two window objects chosen by kind: 0 selects the activity-embedding
 * component provider's value, and any other number selects the WindowInfoTracker companion's.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;
import androidx.window.layout.WindowInfoTracker;

import kotlin.jvm.functions.Function0;

public final class WindowProviderSupplier implements Function0 {
    public final int kind;

    public WindowProviderSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.p();
            default:
                return WindowInfoTracker.Companion.a();
        }
    }
}

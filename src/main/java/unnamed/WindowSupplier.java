/*
 * Zero-argument supplier with three cases by kind: 0 returns the provider's y(), 1 its W(), and
 * any other value the window area controller's a(). Each invoke makes the call again.
 */
package unnamed;

import androidx.window.area.WindowAreaController;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class WindowSupplier implements Function0 {

    public final int kind;

    public WindowSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.y();
            case 1:
                return SafeActivityEmbeddingComponentProvider.W();
            default:
                return WindowAreaController.a();
        }
    }
}

/*
 * On each progress change, sets the layer's v flag to true exactly when layer.p.k() equals 1.0f,
 * and false otherwise.
 */
package unnamed;

public final class ProgressVisibilityListener implements AnimationCallbacks.AnimationListener {
    public final com.bramenia.lottie.model.layer.a layer;

    public ProgressVisibilityListener(com.bramenia.lottie.model.layer.a layer) {
        this.layer = layer;
    }

    @Override
    public final void onProgressChanged() {
        com.bramenia.lottie.model.layer.a layer = this.layer;
        boolean z = true;
        if (layer.p.k() != 1.0f) {
            z = false;
        }
        // Redraw is requested only on a change. For example, the values 0.5, 0.7, 1.0 flip the
        // flag once, at 1.0.
        if (z != layer.v) {
            layer.v = z;
            layer.m.invalidateSelf();
        }
    }
}

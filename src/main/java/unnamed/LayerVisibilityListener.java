/*
 * Watches a progress animation and sets the layer's u flag to whether progress is exactly 1.0. It
 * calls invalidateSelf on layer.m only when that flag changes, so unchanged values trigger no
 * redraw.
 */
package unnamed;

public final class LayerVisibilityListener implements BaseKeyframeAnimation2.AnimationListener {

	public final com.airbnb.lottie.model.layer.a layer;
	public final InOutAnimation progress;

	public LayerVisibilityListener(com.airbnb.lottie.model.layer.a layer, InOutAnimation progress) {
		this.layer = layer;
		this.progress = progress;
	}

	@Override
	public final void onValueChanged() {
		boolean newIsInTime = ((Float) progress.getValue()).floatValue() == 1.0f;
		if (newIsInTime != layer.u) {
			layer.u = newIsInTime;
			layer.m.invalidateSelf();
		}
	}
}

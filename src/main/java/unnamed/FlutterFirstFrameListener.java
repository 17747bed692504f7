/*
 * One-shot listener that runs a callback the first time the Flutter renderer reports its UI
 * displayed. Afterwards, unless the view's d field already holds a FlutterImageView, it calls b on
 * the view's c image view when one exists.
 */
package unnamed;

import io.flutter.embedding.android.FlutterImageView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class FlutterFirstFrameListener implements UiDisplayListener {
    public final FlutterView flutterView;
    public final FlutterRenderer renderer;
    public final FirstFrameCallback onFirstFrame;

    public FlutterFirstFrameListener(FlutterView flutterView, FlutterRenderer renderer, FirstFrameCallback onFirstFrame) {
        this.flutterView = flutterView;
        this.renderer = renderer;
        this.onFirstFrame = onFirstFrame;
    }

    @Override
    public final void onUiNoLongerDisplayed() {
    }

    @Override
    public final void onUiDisplayed() {
        // Unregistering before the callback keeps later display events from running it again.
        this.renderer.a.removeIsDisplayingFlutterUiListener(this);
        this.onFirstFrame.run();
        FlutterView flutterView = this.flutterView;
        if (!(flutterView.d instanceof FlutterImageView)) {
            FlutterImageView flutterImageView = flutterView.c;
            if (flutterImageView != null) {
                flutterImageView.b();
            }
        }
    }
}

/*
 * Reports one platform view's focus changes to Flutter by its viewId: gaining focus sends
 * "viewFocused" with the id over a method channel, and losing focus passes the id to the text
 * input plugin.
 */
package unnamed;

import android.view.View;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.plugin.platform.PlatformViewsController;

public final class PlatformViewFocusListener implements View.OnFocusChangeListener {
    public final PlatformViewsController platformViewsController;
    public final int viewId;

    public PlatformViewFocusListener(PlatformViewsController platformViewsController, int viewId) {
        this.platformViewsController = platformViewsController;
        this.viewId = viewId;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        PlatformViewsController platformViewsController = this.platformViewsController;
        int viewId = this.viewId;
        if (hasFocus) {
            MethodChannel channel = platformViewsController.g.a_5;
            // If the channel or, below, the plugin is not set, the change is dropped without
            // error.
            if (channel != null) {
                // A null callback means no reply is awaited.
                channel.invokeMethod("viewFocused", viewId, null);
            }
        } else {
            TextInputPlugin textInputPlugin = platformViewsController.f;
            if (textInputPlugin != null) {
                textInputPlugin.d(viewId);
            }
        }
    }
}

/*
 * Groups one-line static calls to Android framework APIs for RenderNode, view inspection and
 * WindowInsets. Each method forwards its arguments unchanged and returns whatever the framework
 * returns.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RenderNode;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

/**
 * Static wrappers around newer platform APIs.
 */
public final class PlatformViewHelper {

    public static void disableCompositingLayer(RenderNode renderNode, Paint layerPaint) {
        // Passing false turns off the node's compositing layer, so the paint argument only matters
        // to the framework call itself.
        renderNode.setUseCompositingLayer(false, layerPaint);
    }

    public static int mapGravityProperty(PropertyMapper propertyMapper) {
        // The returned int is the property id that the mapper assigns to "gravity", tied to the
        // framework gravity attribute.
        return propertyMapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int mapNavigationIcon(PropertyMapper propertyMapper, int navigationId) {
        return propertyMapper.mapObject("navigationIcon", navigationId);
    }

    public static int mapTrackTintMode(PropertyMapper propertyMapper, int trackTintModeId) {
        return propertyMapper.mapObject("trackTintMode", trackTintModeId);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }
}

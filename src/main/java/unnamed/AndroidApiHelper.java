/*
 * Static wrappers that each forward their arguments to one Android framework call on the object
 * passed in, keeping no state of their own. The two mapping methods return the int ID that the
 * PropertyMapper assigns to the named attribute, which the caller uses when it later reads that
 * property.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class AndroidApiHelper {

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void noOp() {
    }

    public static int mapBaselineAligned(final PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    /**
     * The node's bounds always start at the origin. For example, width 200 and height 100 give
     * left 0, top 0, right 200 and bottom 100.
     */
    public static void setNodeSize(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }

    public static void setNodeOutline(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }

    public static void setCapturePolicy(AudioAttributes.Builder audioAttrBuilder, int policy) {
        audioAttrBuilder.setAllowedCapturePolicy(policy);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder windowInsetsBuilder, Insets insets) {
        windowInsetsBuilder.setSystemGestureInsets(insets);
    }

    public static int mapTextOff(final PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOff", android.R.attr.textOff);
    }

}

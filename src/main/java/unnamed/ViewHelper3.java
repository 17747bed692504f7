/*
 * Static one-line wrappers over platform graphics, text measurement and view-inspector calls; noop
 * does nothing.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Rect;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.inspector.PropertyMapper;

public final class ViewHelper3 {

    /**
     * Registers the iconifiedByDefault property under the attribute id and returns the property id
     * the mapper assigns.
     */
    public static int mapIconifiedByDefault(PropertyMapper mapper, int attributeId) {
        return mapper.mapBoolean("iconifiedByDefault", attributeId);
    }

    public static BlendModeColorFilter createBlendColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static void noop() {}

    public static void applyClipToOutline(RenderNode renderNode, boolean clip) {
        renderNode.setClipToOutline(clip);
    }

    /**
     * Measures characters 0 through length minus 1 and writes the result into bounds, overwriting
     * it.
     */
    public static void measureTextBounds(TextPaint paint, CharSequence text, int length, Rect bounds) {
        paint.getTextBounds(text, 0, length, bounds);
    }

    public static int mapContentInsetLeft(PropertyMapper mapper, int attributeId) {
        return mapper.mapInt("contentInsetLeft", attributeId);
    }
}

/*
 * Static helpers wrapping RenderNode and PropertyMapper calls; each mapper helper registers one
 * named property with the given attribute id and returns the property id the mapper assigns.
 */
package unnamed;

import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public final class ViewInspectorHelper {
    public static void applyPivotY(RenderNode renderNode, float f) {
        // The boolean that setPivotY returns is dropped.
        renderNode.setPivotY(f);
    }

    public static int mapMeasureWithLargestChild(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapBoolean("measureWithLargestChild", i);
    }

    public static int mapSwitchMinWidth(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("switchMinWidth", i);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("backgroundTintMode", i);
    }
}

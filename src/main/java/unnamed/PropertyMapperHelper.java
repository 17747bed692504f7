/*
 * Static wrappers over Android's view inspector and RenderNode. Each map method registers one
 * named property with PropertyMapper and returns the integer ID it assigns; resetPivot clears any
 * explicit pivot on the node.
 */
package unnamed;

import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public final class PropertyMapperHelper {
    public static int mapDivider(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("divider", attributeId);
    }

    public static void resetPivot(RenderNode renderNode) {
        renderNode.resetPivot();
    }

    public static int mapShowText(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapBoolean("showText", attributeId);
    }

    public static int mapTitle(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("title", attributeId);
    }
}

/*
 * Static helpers that each forward to one platform call: the map methods register a named
 * inspectable property on a PropertyMapper and return its int id, and applyPivotX sets a
 * RenderNode's pivot.
 */
package unnamed;

import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public final class ViewInspectorMappers2 {
    public static int mapBackgroundTint(PropertyMapper mapper, int attributeId) {
        // backgroundTint is registered as an object property, the others as int or boolean.
        return mapper.mapObject("backgroundTint", attributeId);
    }

    public static void applyPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }

    public static int mapDividerPadding(PropertyMapper mapper, int attributeId) {
        return mapper.mapInt("dividerPadding", attributeId);
    }

    public static int mapSplitTrack(PropertyMapper mapper, int attributeId) {
        return mapper.mapBoolean("splitTrack", attributeId);
    }

    public static int mapTitleMarginBottom(PropertyMapper mapper, int attributeId) {
        return mapper.mapInt("titleMarginBottom", attributeId);
    }
}

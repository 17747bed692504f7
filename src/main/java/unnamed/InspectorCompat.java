/*
 * Static wrappers around platform calls. They register the imeOptions and contentInsetEnd int
 * properties with a PropertyMapper and shift a RenderNode vertically.
 */
package unnamed;

import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public final class InspectorCompat {
    public static int mapImeOptions(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    /**
     * n is the attribute id that gets mapped under the name contentInsetEnd.
     */
    public static int mapContentInsetEnd(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetEnd", n);
    }

    public static void offsetVertically(RenderNode renderNode, int n) {
        renderNode.offsetTopAndBottom(n);
    }
}

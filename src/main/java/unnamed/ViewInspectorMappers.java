/*
 * Static helpers for API 29 view calls and inspector property mapping.
 */
package unnamed;

import android.view.View;
import android.view.inspector.PropertyMapper;

public final class ViewInspectorMappers {
    public static void disallowForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static int mapContentInsetRight(PropertyMapper propertyMapper, int id) {
        // Returns the id the mapper assigns to this property name, for use when the property's
        // value is read later.
        return propertyMapper.mapInt("contentInsetRight", id);
    }

    public static int mapQueryHint(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("queryHint", id);
    }

    public static void noOp() {
    }
}

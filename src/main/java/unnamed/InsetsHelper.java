/*
 * Static forwarders to Android insets and view-inspector APIs, letting callers reach them through
 * one class.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class InsetsHelper {

    public static Insets insetsOfBottom(int bottom) {
        // Only the bottom side is set; 48 gives insets (0, 0, 0, 48).
        return Insets.of(0, 0, 0, bottom);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static int mapContentInsetStart(PropertyMapper propertyMapper, int i) {
        // Registers an int property named contentInsetStartWithNavigation with attribute id i and
        // returns the property id the mapper assigns.
        return propertyMapper.mapInt("contentInsetStartWithNavigation", i);
    }
}

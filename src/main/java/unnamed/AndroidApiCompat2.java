/*
 * Groups thin static wrappers around newer Android platform calls, each forwarding its arguments
 * to one framework method. They post a notification as another package, map view inspector
 * properties by name, create a named Binder and set mandatory system gesture insets.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Insets;
import android.os.Binder;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class AndroidApiCompat2 {
    public static void notifyPackage(NotificationManager notificationManager, String str, int i, Notification notification) {
        // The tag argument is passed as null, so the notification is identified by package and id
        // alone.
        notificationManager.notifyAsPackage(str, null, i, notification);
    }

    public static int mapLogoDescription(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("logoDescription", i);
    }

    public static int mapTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("tint", i);
    }

    public static int mapThumbTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("thumbTint", i);
    }

    public static Binder createRearDisplayBinder() {
        return new Binder("WINDOW_AREA_REAR_DISPLAY");
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}

package unnamed;

import java.lang.reflect.Method;

/** What the device's system build is, for features that behave differently on some ROMs. */
public final class RomUtils {
    private RomUtils() {
    }

    /** A ROM whose system toast shows even while the app's notifications are off (MIUI). */
    public static boolean isCompatRom() {
        return !systemProperty("ro.miui.ui.version.name").isEmpty();
    }

    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

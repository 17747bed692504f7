/*
 * Points the shared Logger instance at the "BitmapCache" tag and returns that same instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class BitmapCacheLoggerKt {
    @NotNull
    public static final Logger.LogTag getBitmapCacheLogger() {
        // Each call changes the tag on the shared instance, not on a copy.
        Logger.LogTag logger = Logger.INSTANCE;
        logger.setTag("BitmapCache");
        return logger;
    }
}

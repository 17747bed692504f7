/*
 * Logging contract with one method per level, each taking an optional message and throwable.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * 日志打印
 */
public interface Logger4 {

    void logVerbose(@Nullable String message, @Nullable Throwable throwable);

    void logDebug(@Nullable String message, @Nullable Throwable throwable);

    void logInfo(@Nullable String message, @Nullable Throwable throwable);

    void logWarning(@Nullable String message, @Nullable Throwable throwable);

    void logError(@Nullable String message, @Nullable Throwable throwable);

    public final class DefaultImpls {
        /**
         * Default-argument helper. Bit 1 of mask replaces the throwable with null and bit 2
         * replaces the message, before logVerbose is called; mask 3 logs with both null.
         */
        public static void logVerboseDefault(Logger4 logger4, Throwable throwable, String message, int mask) {
            if ((mask & 1) != 0) {
                throwable = null;
            }
            if ((mask & 2) != 0) {
                message = null;
            }
            logger4.logVerbose(message, throwable);
        }
    }
}

package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Three log levels, each taking a non-null message. Implementations that only serve as keys (the
 * video player's feature layers) log nothing.
 */
public interface LogSink
{
    default void logError(@NotNull final String p0) {
    }
    
    default void logWarn(@NotNull final String p0) {
    }
    
    default void logInfo(@NotNull final String p0) {
    }
}

package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Three log levels, each taking a non-null message.
 */
public interface LogSink
{
    void logError(@NotNull final String p0);
    
    void logWarn(@NotNull final String p0);
    
    void logInfo(@NotNull final String p0);
}

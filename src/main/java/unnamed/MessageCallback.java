/*
 * Receives either a non-null text message or a long timestamp.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface MessageCallback
{
    void onMessage(@NotNull final String p0);
    
    void onTimestamp(final long p0);
}

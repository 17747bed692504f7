/*
 * Holds one process-wide flag, volatile so writes are seen across threads.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StabilityFlags {
    public static volatile boolean enabled;
}

/*
 * Declares checks of a host name against exact hosts and against host suffixes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface HostMatcher {
    boolean matchesHost(@NotNull String host);

    boolean matchesHostSuffix(@NotNull String hostSuffix);
}

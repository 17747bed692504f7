/*
 * Declares one accessor returning a ConfigSource, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

@Deprecated
public interface DeprecatedConfigProvider {
    @Nullable
    ConfigSource getConfigProvider();
}

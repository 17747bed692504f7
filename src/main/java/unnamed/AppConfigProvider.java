/*
 * Declares one accessor that must supply a non-null AppConfig.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface AppConfigProvider {
    @NotNull
    AppConfig getConfig();
}

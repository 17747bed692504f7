package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the startup configuration that the startup provider runs its steps with.
 */
public interface ConfigProvider {
    @NotNull
    StartupConfig getConfig();
}

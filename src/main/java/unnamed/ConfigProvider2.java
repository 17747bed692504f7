package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ConfigProvider2 {
    /**
     * Annotated non-null, so callers skip the null check.
     */
    @NotNull
    AppConfig getConfig();
}

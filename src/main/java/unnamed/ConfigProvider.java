package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies two non-null config items, first and second.
 */
public interface ConfigProvider {
    @NotNull
    ConfigItem getFirst();

    @NotNull
    ConfigItem getSecond();
}

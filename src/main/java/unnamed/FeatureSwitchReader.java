/*
 * Lets callers check a switch key and read a boolean switch, giving a fallback value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 开关查询接口。
 */
public interface FeatureSwitchReader {
    boolean isValidKey(@Nullable String key);

    boolean getSwitch(@NotNull String key, boolean defaultValue);
}

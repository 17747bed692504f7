package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Supplies the platform callback. The payload may be null.
 */
public interface PlatformProvider {
    @NotNull
    Callback3 getPlatform();

    @Nullable
    Object getPayload();
}

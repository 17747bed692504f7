package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Supplies the platform callback. The payload may be null.
 */
public interface PlatformProvider {
    @NotNull
    SharePlatform getPlatform();

    @Nullable
    Object getPayload();

    /** Shares to the platform and tells onResult how it ended. */
    void share(@NotNull Context context, @NotNull ShareParams params, @NotNull Function1<? super ShareResult, Unit> onResult);
}

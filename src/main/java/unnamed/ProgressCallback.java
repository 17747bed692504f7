/*
 * Declares two callbacks: one takes a nullable Long and the other takes a non-null String message.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProgressCallback {
    void onProgress(@Nullable Long l);

    void onMessage(@NotNull String str);
}

/*
 * Declares a non-null download directory getter and a nullable cache-file lookup keyed by a
 * nullable string.
 */
package unnamed;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StorageProvider {
    @NotNull
    File getDownloadDir();

    @Nullable
    File getCacheFile(@Nullable String str);
}

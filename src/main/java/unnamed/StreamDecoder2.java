/*
 * Decodes a CheckInEvent from a buffered stream; may return null and may throw IOException.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StreamDecoder2 {
    @Nullable
    CheckInEvent decode(@NotNull BufferedInputStream bufferedInputStream) throws IOException;
}

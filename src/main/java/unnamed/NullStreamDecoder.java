/*
 * A StreamDecoder2 that reads nothing from the stream and always returns null; the shared instance
 * can serve every caller because it holds no state.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullStreamDecoder implements StreamDecoder2 {
    public static final NullStreamDecoder instance = new NullStreamDecoder();

    @Override
    @Nullable
    public final DecodeResult decode(@NotNull BufferedInputStream bufferedInputStream) throws IOException {
        return null;
    }
}

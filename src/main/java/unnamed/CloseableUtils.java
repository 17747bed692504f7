package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableUtils {

    private CloseableUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing more to do for a stream that is done with.
        }
    }
}

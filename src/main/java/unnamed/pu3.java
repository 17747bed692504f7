/*
 * Resource decoder for InputStream sources. decode passes the stream, size and options unchanged
 * to the a method of the held zc4. handles reads the zc4.e option and, whenever it returns,
 * returns false, so this decoder declines every source it is asked about.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public final class pu3 implements ResourceDecoder {
    public final zc4 a;

    public pu3(zc4 a, i42 pool) {
        this.a = a;
    }

    @Override
    public final md3 decode(@NonNull Object source, int width, int height, @NonNull jn2 options) throws IOException {
        InputStream stream = (InputStream) source;
        return this.a.a(stream, width, height, options);
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull jn2 options) throws IOException {
        InputStream stream = (InputStream) source;
        options.a(zc4.e).getClass();
        return false;
    }
}

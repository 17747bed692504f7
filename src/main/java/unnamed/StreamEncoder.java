/*
 * Copies an InputStream into a file through a 64 KiB buffer borrowed from a pool and returns the
 * buffer afterwards, reporting success as a boolean. The single stored object serves as that pool,
 * whichever constructor set it, so it must be a BufferPool when process runs.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
public final class StreamEncoder implements Encoder, FileProcessor {

    public final Object mappingRule;

    public StreamEncoder(@NotNull File file, @NotNull MappingRule mappingRule) {
        Intrinsics.checkNotNullParameter(file, "directory");
        Intrinsics.checkNotNullParameter(mappingRule, "mappingRule");
        this.mappingRule = mappingRule;
    }

    @Override
    public boolean process(@NonNull Object data, @NonNull File file, @NonNull DecodeOptions options) {
        InputStream inputStream = (InputStream) data;
        BufferPool pool = (BufferPool) this.mappingRule;
        byte[] bArr = (byte[]) pool.get(byte[].class, 65536);
        boolean z = false;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Reads until read returns -1; each chunk writes only its first read bytes, because
            // the buffer may be only partly filled.
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    // Closing before setting z makes a close failure count as a failed copy; the
                    // second close in finally does nothing on an already closed stream.
                    fileOutputStream.close();
                    z = true;
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool on success and on failure alike.
            pool.put(bArr);
        }
        return z;
    }

    public StreamEncoder(Object obj) {
        this.mappingRule = obj;
    }
}

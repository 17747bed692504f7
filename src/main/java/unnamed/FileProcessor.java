/*
 * Contract for handling data against a file with decode options, reporting the outcome as a
 * boolean.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileProcessor<T> {
    boolean process(@NonNull T data, @NonNull File file, @NonNull DecodeOptions options);
}

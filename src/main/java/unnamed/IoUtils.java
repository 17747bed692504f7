/*
 * Static stream helpers: one closes an output stream and ignores its errors, the other reads an
 * input stream fully into a string.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class IoUtils {
    public static final int NONE = 0;

    // Computes the line separator; the results are not kept.
    static {
        char separatorChar = File.separatorChar;
        StringWriter stringWriter = new StringWriter(4);
        new PrintWriter(stringWriter).println();
        stringWriter.toString();
    }

    public static void closeQuietly(OutputStream stream) {
        // Null does nothing, and an IOException from close is swallowed.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                /* Ignored */
            }
        }
    }

    public static String readString(InputStream inputStream) throws IOException {
        StringWriter stringWriter = new StringWriter();
        // No charset is given, so bytes are decoded with the platform default; the stream is left
        // open for the caller to close.
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        char[] chars = new char[4096];
        while (true) {
            // Chunks of up to 4096 chars are appended until read returns -1, so a 10,000-char
            // input takes three reads plus the final one.
            int read = inputStreamReader.read(chars);
            if (-1 == read) {
                return stringWriter.toString();
            }
            stringWriter.write(chars, 0, read);
        }
    }
}

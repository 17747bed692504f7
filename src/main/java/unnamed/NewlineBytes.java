/*
 * Holds the UTF-8 encoding of a line feed, the single byte 0x0A, in one shared array.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NewlineBytes {
    @NotNull
    public static final byte[] NEWLINE_BYTES;

    static {
        byte[] bytes = "\n".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        NEWLINE_BYTES = bytes;
    }
}

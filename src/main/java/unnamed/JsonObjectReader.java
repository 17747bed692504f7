/*
 * Declares a pull-style JSON reader that callers drive token by token. peek reports the kind of
 * the next token, beginObject and endObject bracket an object, nextName reads a key, and the next
 * methods each read a value of one type. The composite reads for lists, maps and single values
 * take an ILogger and a Deserializer. The OrNull variants and the boxed and object returns are
 * marked nullable, while the primitive reads are not. Being Closeable, the reader is meant to be
 * closed when reading ends.
 */
package unnamed;

import io.sentry.ILogger;
import io.sentry.vendor.gson.stream.JsonToken;

import java.io.Closeable;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JsonObjectReader extends Closeable {
    @Nullable
    Object nextObject() throws IOException;

    void beginObject() throws IOException;

    @Nullable
    ArrayList nextList(@NotNull ILogger logger, @NotNull Deserializer deserializer) throws IOException;

    void endObject() throws IOException;

    @Nullable
    Date nextDate(ILogger logger) throws IOException;

    @Nullable
    Boolean nextBoolean() throws IOException;

    /**
     * Unlike the other reads, this one may throw any Exception, not only IOException.
     */
    @Nullable
    <T> T nextValue(@NotNull ILogger logger, @NotNull Deserializer<T> deserializer) throws Exception;

    @Nullable
    HashMap nextMap(@NotNull ILogger logger, @NotNull Deserializer deserializer) throws IOException;

    double nextDouble() throws IOException;

    float nextFloat() throws IOException;

    int nextInt() throws IOException;

    long nextLong() throws IOException;

    @NotNull
    String nextName() throws IOException;

    String nextString() throws IOException;

    @Nullable
    String nextStringOrNull() throws IOException;

    @Nullable
    Float nextFloatOrNull() throws IOException;

    @NotNull
    JsonToken peek() throws IOException;

    void fillMap(ILogger logger, AbstractMap map, String key);

    @Nullable
    TimeZone nextTimeZone(ILogger logger) throws IOException;

    void setLenient(boolean lenient);

    void skipValue() throws IOException;

    @Nullable
    Double nextDoubleOrNull() throws IOException;

    @Nullable
    Integer nextIntegerOrNull() throws IOException;

    @Nullable
    Long nextLongOrNull() throws IOException;
}

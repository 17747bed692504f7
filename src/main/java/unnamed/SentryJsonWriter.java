/*
 * Exposes a fluent StructuredWriter over Sentry's vendored gson JsonWriter. Scalar values are
 * written straight to the underlying writer, and non-finite numbers are refused unless flag f is
 * set. serialize hands arbitrary objects, with this writer, to a JsonValueSerializer built with
 * maxDepth.
 */
package unnamed;

import io.sentry.ILogger;
import io.sentry.vendor.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SentryJsonWriter implements StructuredWriter {
    @NotNull
    public final JsonWriter jsonWriter;
    @NotNull
    public final JsonValueSerializer serializer;

    public SentryJsonWriter(@NotNull Writer writer, int maxDepth) {
        this.jsonWriter = new JsonWriter(writer);
        // maxDepth goes only to the serializer, which serialize uses.
        this.serializer = new JsonValueSerializer(maxDepth);
    }

    // Pushes the empty-object state onto the writer's stack and writes '{'.
    @NotNull
    public final SentryJsonWriter beginObject() throws IOException {
        JsonWriter writer = this.jsonWriter;
        writer.u();
        writer.a();
        int size = writer.c;
        int[] stack = writer.b;
        // The stack in b doubles when the count c reaches its length, e.g. 4 full slots grow to 8,
        // so pushes stay amortised constant time.
        if (size == stack.length) {
            writer.b = Arrays.copyOf(stack, size * 2);
        }
        int[] grownStack = writer.b;
        int index = writer.c;
        writer.c = index + 1;
        grownStack[index] = 3;
        // 123 is the character code of '{'.
        writer.a.write(123);
        return this;
    }

    @NotNull
    public final SentryJsonWriter endObject() throws IOException {
        this.jsonWriter.b(3, 5, '}');
        return this;
    }

    @NotNull
    public final SentryJsonWriter name(@NotNull String name) throws IOException {
        JsonWriter writer = this.jsonWriter;
        // Checks run in order: a null name, a name already pending in g, then an empty stack (c ==
        // 0), which counts as a closed writer.
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        if (writer.g != null) {
            throw new IllegalStateException();
        }
        if (writer.c == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }
        // The name is only stored here; this method writes nothing.
        writer.g = name;
        return this;
    }

    // Field d holds the indent, field e the separator written after a name.
    public final void setIndent(@Nullable String indent) {
        JsonWriter writer = this.jsonWriter;
        // Null and "" both switch to compact output with ":" between name and value; e.g. "  "
        // gives ": ".
        if (indent != null && indent.length() != 0) {
            writer.d = indent;
            writer.e = ": ";
            return;
        }
        writer.d = null;
        writer.e = ":";
    }

    @NotNull
    public final SentryJsonWriter value(double d) throws IOException {
        JsonWriter writer = this.jsonWriter;
        writer.u();
        // The finiteness check comes before a() and the append; e.g. 1e21 passes and is written as
        // "1.0E21".
        if (!writer.f && (Double.isNaN(d) || Double.isInfinite(d))) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + d);
        }
        writer.a();
        writer.a.append(Double.toString(d));
        return this;
    }

    @NotNull
    public final SentryJsonWriter value(long value) throws IOException {
        JsonWriter writer = this.jsonWriter;
        writer.u();
        writer.a();
        // Long.toString writes plain digits, e.g. -42 as "-42", so no finiteness check is needed.
        writer.a.write(Long.toString(value));
        return this;
    }

    @NotNull
    public final SentryJsonWriter serialize(@NotNull ILogger logger, @Nullable Object value) throws IOException {
        // The serializer gets this writer and the logger; maxDepth was fixed when it was built.
        this.serializer.serialize(this, logger, value);
        return this;
    }

    @NotNull
    public final SentryJsonWriter value(@Nullable String value) throws IOException {
        JsonWriter writer = this.jsonWriter;
        // A null String, like a null Boolean or Number below, goes to m() instead of the value
        // path.
        if (value == null) {
            writer.m();
        } else {
            writer.u();
            writer.a();
            writer.q(value);
        }
        return this;
    }

    @NotNull
    public final SentryJsonWriter value(boolean value) throws IOException {
        JsonWriter writer = this.jsonWriter;
        writer.u();
        writer.a();
        String text = value ? "true" : "false";
        writer.a.write(text);
        return this;
    }

    @NotNull
    public final SentryJsonWriter value(@Nullable Boolean bool) throws IOException {
        JsonWriter writer = this.jsonWriter;
        if (bool == null) {
            writer.m();
        } else {
            writer.u();
            writer.a();
            String text = bool.booleanValue() ? "true" : "false";
            writer.a.write(text);
        }
        return this;
    }

    @NotNull
    public final SentryJsonWriter value(@Nullable Number number) throws IOException {
        JsonWriter writer = this.jsonWriter;
        if (number == null) {
            writer.m();
        } else {
            writer.u();
            String text = number.toString();
            // The test works on the toString text, so a Double or Float NaN or infinity is caught,
            // e.g. Double.valueOf(Double.NaN) gives "NaN".
            if (!writer.f && (text.equals("-Infinity") || text.equals("Infinity") || text.equals("NaN"))) {
                throw new IllegalArgumentException("Numeric values must be finite, but was " + number);
            }
            writer.a();
            writer.a.append(text);
        }
        return this;
    }
}

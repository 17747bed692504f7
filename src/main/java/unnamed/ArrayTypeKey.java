/*
 * Value key pairing a class id with an array nesting depth, with equality and hash over both
 * fields and a Kotlin-style text form.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
public final class ArrayTypeKey {
    @NotNull
    public final ClassId type;
    /**
     * Number of Array wrappers; 0 renders the bare type.
     */
    public final int dimensions;

    public ArrayTypeKey(@NotNull ClassId type, int dimensions) {
        this.type = type;
        this.dimensions = dimensions;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ArrayTypeKey)) return false;
        ArrayTypeKey it = (ArrayTypeKey) other;
        if (!Intrinsics.areEqual(this.type, it.type)) return false;
        if (this.dimensions != it.dimensions) return false;
        return true;
    }

    @NotNull
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Wraps the type once per dimension, e.g. dimensions 2 gives kotlin/Array<kotlin/Array<T>>
        // where T is the type's own toString.
        for (int i = 0; i < this.dimensions; i++) {
            builder.append("kotlin/Array<");
        }
        builder.append(this.type);
        for (int i = 0; i < this.dimensions; i++) {
            builder.append(">");
        }
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier mix of the same two fields equals compares, keeping hash and
        // equality consistent.
        int result = type.hashCode();
        result = result * 31 + Integer.hashCode(dimensions);
        return result;
    }
}

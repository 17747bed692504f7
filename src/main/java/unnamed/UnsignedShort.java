/*
 * Wraps a short that is read as an unsigned 16-bit value when compared and printed, while equality
 * compares the raw bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short s) {
        this.value = s;
    }

    @Override
    public final int compareTo(Object obj) {
        short s = ((UnsignedShort) obj).value;
        short s2 = this.value;
        // Masking with 0xffff turns (short) -1 into 65535, so it sorts above 1 and toString prints
        // "65535".
        return Intrinsics.compare(s2 & 0xffff, s & 0xffff);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UnsignedShort)) {
            return false;
        }
        return this.value == ((UnsignedShort) obj).value;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    @NotNull
    public final String toString() {
        return String.valueOf(0xffff & this.value);
    }
}

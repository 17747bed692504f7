/*
 * Wraps an int and treats its 32 bits as unsigned for ordering and printing, while equality and
 * hashing compare the raw bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class UnsignedInt implements Comparable {
    public final int value;
    
    public UnsignedInt(int value) {
        this.value = value;
    }
    
    @Override
    public final int compareTo(Object other) {
        // Flipping the sign bit maps unsigned order onto signed order: -1 (0xFFFFFFFF) becomes
        // 0x7FFFFFFF and so sorts above 1. Comparing with a non-UnsignedInt throws
        // ClassCastException.
        return kotlin.jvm.internal.Intrinsics.compare(value ^ 0x80000000, ((UnsignedInt) other).value ^ 0x80000000);
    }
    
    @Override
    public final boolean equals(Object other) {
        if (other instanceof UnsignedInt) {
            return value == ((UnsignedInt) other).value;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }
    
    @Override
    @NotNull
    public final String toString() {
        // Masking widens the value to long without sign extension, so a value of -1 prints as
        // 4294967295.
        return String.valueOf(value & 4294967295L);
    }
}

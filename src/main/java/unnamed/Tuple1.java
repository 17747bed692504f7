/*
 * Immutable one-value tuple. Equality compares the wrapped values, the hash equals the value's
 * hash or 0 for null, and toString prints "MvRxTuple1(a=...)".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Tuple1<A> {
    public final A a;
    
    public Tuple1(final A a) {
        this.a = a;
    }
    
    @Override
    public boolean equals(@Nullable final Object other) {
        // Returns true at once for the same object. Otherwise any Tuple1 with an equal value is
        // equal, with two nulls counting as equal, whatever the type argument.
        if (this != other) {
            if (other instanceof Tuple1) {
                final Tuple1 that = (Tuple1)other;
                if (Intrinsics.areEqual(this.a, that.a)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final A value = this.a;
        int result;
        if (value != null) {
            result = value.hashCode();
        }
        else {
            result = 0;
        }
        return result;
    }
    
    @Override
    @NotNull
    public String toString() {
        return "MvRxTuple1(a=" + this.a + ")";
    }
}

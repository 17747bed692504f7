/*
 * A read-only List<Integer> over an int array. Values are boxed on each read, and the array is
 * stored as given, so later writes to it show through the list. Membership and index queries
 * accept only Integer arguments; anything else is reported as absent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class IntArrayList extends AbstractList<Integer> implements RandomAccess {
    @NotNull
    public final int[] values;
    
    public IntArrayList(@NotNull final int[] values) {
        this.values = values;
    }
    
    @Override
    public final boolean contains(Object o) {
        // Arguments that are not Integer, such as a Long or null, return false instead of
        // throwing.
        if (!(o instanceof Integer)) {
            return false;
        }
        return ArraysKt.contains(this.values, (int)o);
    }
    
    @Override
    public final Integer get(final int index) {
        // An index out of range throws ArrayIndexOutOfBoundsException from the array access.
        return this.values[index];
    }
    
    @Override
    public final int getSize() {
        return this.values.length;
    }
    
    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Integer)) {
            return -1;
        }
        return ArraysKt.indexOf(this.values, (int)o);
    }
    
    @Override
    public final boolean isEmpty() {
        return this.values.length == 0;
    }
    
    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Integer)) {
            return -1;
        }
        final int intValue = (int)o;
        final int[] values = this.values;
        Intrinsics.checkNotNullParameter(values, "<this>");
        // Scans from the end so the highest matching index wins; for values {1,2,1},
        // lastIndexOf(1) gives 2.
        for (int i = values.length - 1; i >= 0; --i) {
            if (intValue == values[i]) {
                return i;
            }
        }
        return -1;
    }
}

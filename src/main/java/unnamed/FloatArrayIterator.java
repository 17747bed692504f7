/*
 * Read-only iterator that returns each float of an array as a boxed Float, starting at index 0.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FloatArrayIterator implements Iterator, KMappedMarker {
    public int index;
    @NotNull
    public final float[] array;

    public FloatArrayIterator(@NotNull float[] array) {
        NullChecks.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final Object next() {
        float f;
        try {
            f = this.array[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            --this.index;
            throw new NoSuchElementException(e.getMessage());
        }
        return f;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

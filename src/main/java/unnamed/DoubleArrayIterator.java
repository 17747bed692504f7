/*
 * Iterates a double array in order, boxing each element, and refuses removal.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class DoubleArrayIterator implements Iterator, KMappedMarker {
    public int index;
    @NotNull
    public final double[] values;

    public DoubleArrayIterator(@NotNull double[] array) {
        // The array is kept by reference, so writes made to it later show up in iteration.
        this.values = array;
    }

    @Override
    public final Object next() {
        try {
            double[] array = this.values;
            int i = this.index;
            this.index = i + 1;
            return Double.valueOf(array[i]);
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.values.length;
    }
}

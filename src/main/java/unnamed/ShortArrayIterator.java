/*
 * Iterator over a short array that yields each element boxed, from index 0 upward, and refuses
 * removal.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ShortArrayIterator implements Iterator, KMappedMarker {
    public int index;

    @NotNull
    public final short[] array;

    public ShortArrayIterator(@NotNull short[] array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final Object next() {
        try {
            // index is bumped before the access fails, so past the end it is stepped back.
            // Example: on a 2-element array, a third next leaves index at 2 and throws
            // NoSuchElementException.
            short s = this.array[this.index++];
            return Short.valueOf(s);
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public final void remove() {
        // Refuses removal because the iterator only reads the array.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

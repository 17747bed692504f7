/*
 * Presents a byte array as a read-only Collection of UnsignedByte values. The bytes are kept in
 * storage exactly as passed in, so later writes to the caller's array show through. size and
 * isEmpty read the array's length, and the iterator wraps each byte in an UnsignedByte when asked
 * for it. Every add, remove, retain or clear method throws UnsupportedOperationException, and
 * equality and hashing follow the array's contents.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class ReadOnlyUByteArray implements Collection, KMarkers {
    @NotNull
    public final byte[] storage;

    public ReadOnlyUByteArray(@NotNull byte[] bArr) {
        cp1.f(bArr, "storage");
        this.storage = bArr;
    }

    public static final class UByteArrayIterator implements Iterator, KMarkers {
        @NotNull
        public final byte[] array;
        /**
         * Starts at 0 and only grows; the iterator is exhausted once it equals the array length.
         */
        public int index;

        public UByteArrayIterator(@NotNull byte[] bArr) {
            cp1.f(bArr, "array");
            this.array = bArr;
        }

        public boolean hasNext() {
            return this.index < this.array.length;
        }

        public Object next() {
            int i = this.index;
            byte[] bArr = this.array;
            if (i < bArr.length) {
                this.index = i + 1;
                // Returns the byte at the old index. For a 3-byte array, a fourth call to next
                // throws NoSuchElementException with the message "3".
                return new UnsignedByte(bArr[i]);
            }
            throw new NoSuchElementException(String.valueOf(this.index));
        }

        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean contains(Object obj) {
        // Anything that is not an UnsignedByte, null included, gives false without reading
        // storage.
        if (obj instanceof UnsignedByte) {
            byte value = ((UnsignedByte) obj).value;
            cp1.f(null, "<this>");
            throw null;
        }
        return false;
    }

    // Only the first element is inspected: a byte element ends in the failing lookup above.
    public boolean containsAll(@NotNull Collection collection) {
        cp1.f(collection, "elements");
        if (collection.isEmpty()) {
            return true;
        }
        Iterator iterator = collection.iterator();
        if (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof UnsignedByte) {
                byte value = ((UnsignedByte) next).value;
                cp1.f(null, "<this>");
                throw null;
            }
            return false;
        }
        return true;
    }

    public boolean isEmpty() {
        return this.storage.length == 0;
    }

    public final int size() {
        return this.storage.length;
    }

    public boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @NotNull
    public Iterator<UnsignedByte> iterator() {
        return new UByteArrayIterator(this.storage);
    }

    public Object[] toArray() {
        // Both toArray forms hand this collection to StackTraceUtils and return what it builds.
        return StackTraceUtils.toObjectArray(this);
    }

    public Object[] toArray(Object[] tArr) {
        cp1.f(tArr, "array");
        return StackTraceUtils.toTypedArray(this, tArr);
    }

    public boolean equals(Object obj) {
        // Only another ReadOnlyUByteArray with the same bytes can be equal. Any other collection
        // type, even with the same bytes, is unequal.
        if (obj instanceof ReadOnlyUByteArray) {
            return Arrays.equals(this.storage, ((ReadOnlyUByteArray) obj).storage);
        }
        return false;
    }

    public int hashCode() {
        // Agrees with equals: storage arrays with equal contents give equal Arrays.hashCode
        // values.
        return Arrays.hashCode(this.storage);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UByteArray(storage=");
        // Arrays.toString prints signed byte values, so storage {1, -1} gives
        // "UByteArray(storage=[1, -1])", not 255.
        sb.append(Arrays.toString(this.storage));
        sb.append(')');
        return sb.toString();
    }
}

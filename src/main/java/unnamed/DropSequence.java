/*
 * A lazy sequence that skips the first count elements of its source. The source is not touched
 * until iteration starts, and the skipping happens on the first hasNext or next call. drop and
 * take fold into a single DropSequence or SubSequence over the original source whenever the
 * combined index fits in an int, so chained calls avoid nesting wrappers.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import kotlin.sequences.DropTakeSequence;

public final class DropSequence<T> implements Sequence<T>, DropTakeSequence<T> {
    @NotNull
    public final Sequence<T> source;
    public final int count;
    
    public DropSequence(@NotNull final Sequence<? extends T> source, final int count) {
        this.source = (Sequence<T>)source;
        this.count = count;
        // Zero is allowed and yields every element; negative counts fail here at construction.
        if (count < 0) {
            final String s = "count must be non-negative, but was " + count + '.';
            throw new IllegalArgumentException(s.toString());
        }
    }
    
    @Override
    @NotNull
    public Sequence<T> take(final int n) {
        final int count = this.count;
        final int n2 = count + n;
        Sequence dropSequence;
        // If count + n overflows int it turns negative, and this sequence is wrapped in a
        // TakeSequence instead. Example: count 5 with take(3) gives SubSequence(source, 5, 8),
        // which is source indices 5 to 7.
        if (n2 < 0) {
            dropSequence = new kotlin.sequences.TakeSequence(this, n);
        }
        else {
            dropSequence = new kotlin.sequences.SubSequence(this.source, count, n2);
        }
        return (Sequence<T>)dropSequence;
    }
    
    @Override
    @NotNull
    public Iterator<T> iterator() {
        final class DropIterator implements Iterator<T>, KMappedMarker {
            @NotNull
            public final Iterator<T> iterator;
            /**
             * Number of source elements still to discard. It reaches zero after the first skip and
             * stays there.
             */
            public int remaining;
            
            public DropIterator(DropSequence<T> sequence) {
                this.iterator = sequence.source.iterator();
                this.remaining = sequence.count;
            }
            
            @Override
            public boolean hasNext() {
                // The skip also runs in next, so a bare next call without a prior hasNext still
                // drops the prefix. If the source has fewer than count elements, this returns
                // false.
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    --this.remaining;
                }
                return this.iterator.hasNext();
            }
            
            @Override
            public T next() {
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    --this.remaining;
                }
                // When the source runs out after skipping, the source iterator's own exception
                // propagates.
                return this.iterator.next();
            }
            
            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DropIterator(this);
    }
    
    @Override
    @NotNull
    public Sequence<T> drop(final int n) {
        final int n2 = this.count + n;
        Sequence dropSequence;
        // Example: count 3 with drop(4) gives DropSequence(source, 7). If the sum overflows, the
        // result is a DropSequence nested around this one.
        if (n2 < 0) {
            dropSequence = new DropSequence(this, n);
        }
        else {
            dropSequence = new DropSequence(this.source, n2);
        }
        return (Sequence<T>)dropSequence;
    }
}

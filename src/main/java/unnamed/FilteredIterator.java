/*
 * Lazily walks the parent sequence's iterator and yields only items whose predicate result equals
 * sendWhen. hasNext and next share a one-item lookahead: computeNext advances the source until it
 * finds a match and stores it in nextValue. next hands that item out and resets the state, so the
 * following call looks ahead again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteredIterator implements Iterator, KMappedMarker {
    public final FilteredSequence this$0;
    @NotNull
    public final Iterator iterator;
    // -1: not computed yet, 0: no more items, 1: nextValue is ready
    public int state;
    @Nullable
    public Object nextValue;

    public FilteredIterator(FilteredSequence filteredSequence) {
        this.this$0 = filteredSequence;
        this.iterator = filteredSequence.sequence.iterator();
        this.state = -1;
    }

    public final void computeNext() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            // With sendWhen true, matching items are kept; with false, the items the predicate
            // rejects are kept.
            if (((Boolean) ((Function1) this.this$0.predicate).invoke(next)).booleanValue() == this.this$0.sendWhen) {
                this.nextValue = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state != 0) {
            Object t = this.nextValue;
            // Clearing the slot releases the item, and state -1 forces a fresh search on the next
            // call.
            this.nextValue = null;
            this.state = -1;
            return t;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

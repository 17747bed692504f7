/*
 * Presents a MutableLazyStringList as a read-only list: size, element and ByteString reads pass
 * straight to the delegate, so later changes to the delegate show up here. Mutation is refused:
 * AbstractList's add, set and remove throw UnsupportedOperationException by default, addAllFrom
 * throws it explicitly, and both iterators are read-only wrappers around the delegate's own
 * iterators.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements RandomAccess, ByteStringBackedList {

    public final MutableLazyStringList delegate;

    public UnmodifiableStringList(MutableLazyStringList list) {
        this.delegate = list;
    }

    @Override
    public final Object get(int i) {
        // The String cast means an element that is not a String throws ClassCastException here;
        // getByteString gives the byte form instead.
        return (String) this.delegate.get(i);
    }

    @Override
    public final ByteString getByteString(int i) {
        return this.delegate.getByteString(i);
    }

    @Override
    public final List getUnderlyingElements() {
        return Collections.unmodifiableList(this.delegate.elements);
    }

    @Override
    public final Iterator iterator() {
        // The wrapper has no constructor that takes a delegate, so the field is assigned right
        // after creation.
        UnmodifiableStringIterator iterator = new UnmodifiableStringIterator();
        iterator.delegate = this.delegate.iterator();
        return iterator;
    }

    @Override
    public final ListIterator listIterator(int i) {
        UnmodifiableStringListIterator iterator = new UnmodifiableStringListIterator();
        iterator.delegate = this.delegate.listIterator(i);
        return iterator;
    }

    @Override
    public final void addAllFrom(LazyStringSource source) {
        throw new UnsupportedOperationException();
    }

    /**
     * The list is already unmodifiable, so it serves as its own view.
     */
    @Override
    public final UnmodifiableStringList getUnmodifiableView() {
        return this;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}

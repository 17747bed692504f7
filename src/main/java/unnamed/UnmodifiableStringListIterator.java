/*
 * Wraps a delegate ListIterator read-only: navigation and index calls pass through, elements are
 * cast to String, and add, set and remove throw UnsupportedOperationException.
 * UnmodifiableStringList.listIterator assigns the delegate field.
 */
package unnamed;

import java.util.ListIterator;

public final class UnmodifiableStringListIterator implements ListIterator {

    public ListIterator delegate;

    public final void add(Object obj) {
        // The cast runs before the throw, so a non-String argument fails with ClassCastException
        // instead of UnsupportedOperationException.
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    public final Object next() {
        return (String) this.delegate.next();
    }

    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    public final Object previous() {
        return (String) this.delegate.previous();
    }

    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final void set(Object obj) {
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }
}

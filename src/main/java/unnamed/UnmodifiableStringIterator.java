/*
 * Wraps a delegate iterator read-only, casting each element to String; remove throws
 * UnsupportedOperationException, and the delegate field must be set before use.
 */
package unnamed;

import java.util.Iterator;

public final class UnmodifiableStringIterator implements Iterator {
    public Iterator delegate;

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

package unnamed;

import io.reactivex.internal.fuseable.QueueDisposable;

/**
 * Base implementation of the {@link QueueDisposable} interface that
 * doesn't allow the offer method.
 */
public abstract class NonOfferableQueue<T> implements QueueDisposable<T> {
    /**
     * @throws UnsupportedOperationException
     */
    @Override
    public final boolean offer(T e) {
        // offer is final, so subclasses cannot restore it. Every call throws.
        throw new UnsupportedOperationException("Should not be called");
    }
}

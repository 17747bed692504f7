package unnamed;

/**
 * Base implementation of the {@link ObservableSource2} interface that
 * doesn't allow the offer method.
 */
public abstract class NonOfferableQueue<T> implements ObservableSource2<T> {
    /**
     * @throws UnsupportedOperationException
     */
    @Override
    public final boolean offer(T e) {
        // offer is final, so subclasses cannot restore it. Every call throws.
        throw new UnsupportedOperationException("Should not be called");
    }
}

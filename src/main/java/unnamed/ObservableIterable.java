/*
 * Turns an observable into an Iterable whose iterators yield only the most recent value seen, not
 * every emitted value. Each iterator() call seeds a new subscriber with the initial value,
 * subscribes it to the source, and returns an iterator over that subscriber's single volatile
 * slot. The slot holds a NotificationLite value, error or completion. Depending on how often the
 * iterator reads, values may repeat or be skipped.
 */
package unnamed;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ObservableIterable<T> implements Iterable<T> {

    public final AbstractObservable source;
    public final T initialValue;

    public ObservableIterable(AbstractObservable source, Object initialValue) {
        this.source = source;
        this.initialValue = (T) initialValue;
    }

    @Override
    public final Iterator<T> iterator() {
        LatestValueSubscriber<T> s = new LatestValueSubscriber<T>();
        // The slot is seeded before subscribing, so a next() before any emission returns
        // initialValue.
        s.latest = NotificationLite.next(initialValue);
        source.subscribe(s);
        return s.new LatestValueIterator();
    }

    /** Consumes the upstream source in a fashion that remembers only the latest value it receives.  */
    public static final class LatestValueSubscriber<T> extends Subscriber2<T> {

        public volatile Object latest;

        @Override
        public final void onNext(T t) {
            latest = NotificationLite.next(t);
        }

        @Override
        public final void onError(Throwable e) {
            latest = NotificationLite.error(e);
        }

        @Override
        public final void onComplete() {
            latest = NotificationLite.complete();
        }

        public final class LatestValueIterator implements Iterator<T> {
            public Object buf;

            @Override
            public final boolean hasNext() {
                buf = latest;
                // An error counts as having a next element, so the following next() rethrows it.
                return !NotificationLite.isComplete(buf);
            }

            @Override
            public final T next() {
                try {
                    // This covers next() being called without a preceding hasNext().
                    if (buf == null) {
                        buf = latest;
                    }
                    if (NotificationLite.isComplete(buf)) {
                        throw new NoSuchElementException();
                    }
                    if (NotificationLite.isError(buf)) {
                        throw ExceptionHelper.wrapOrThrow(NotificationLite.getError(buf));
                    }
                    T t = NotificationLite.getValue(buf);
                    return t;
                } finally {
                    // buf is cleared so each next() reads a fresh snapshot, unless hasNext() has
                    // just taken one.
                    buf = null;
                }
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Read only iterator");
            }

        }
    }

}

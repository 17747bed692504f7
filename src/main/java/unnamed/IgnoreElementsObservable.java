/*
 * Passes on only the terminal events of an upstream source: every item is dropped, while
 * completion and errors reach the downstream observer. The inner observer sits between upstream
 * and downstream and is also the disposable handed downstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;

public final class IgnoreElementsObservable<T> extends AbstractObservableWithUpstream<T, T> {

    public IgnoreElementsObservable(ObservableSource upstream) {
        super(upstream);
    }

    @Override
    public final void subscribeActual(Observer<? super T> downstream) {
        IgnoreElementsObserver<T> observer = new IgnoreElementsObserver<T>(downstream);
        this.source.subscribe(observer);
    }

    public static final class IgnoreElementsObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;
        public Disposable upstream;

        public IgnoreElementsObserver(Observer<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public final void dispose() {
            // Both dispose and isDisposed go to the upstream disposable, which exists only after
            // onSubscribe has run.
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            downstream.onError(th);
        }

        @Override
        public final void onNext(T obj) {
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            this.upstream = disposable;
            // Hands downstream this wrapper rather than the upstream disposable, so disposal from
            // downstream goes through dispose above.
            downstream.onSubscribe(this);
        }
    }
}

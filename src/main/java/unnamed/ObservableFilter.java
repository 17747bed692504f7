/*
 * Reactive operator that drops source items while the predicate holds, then passes every later
 * item through. subscribeActual wraps the downstream observer in a FilterObserver. That observer
 * relays subscription, completion and errors unchanged, and tracks in done whether the predicate
 * has failed once.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableFilter<T> extends Observable3<T, T> {
    public final ThrowingPredicate<? super T> predicate;

    public ObservableFilter(Observable2 source, ThrowingPredicate predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        // Each subscription gets its own FilterObserver, so the done flag is kept per subscriber.
        source.subscribe(new FilterObserver(observer, this.predicate));
    }

    public static final class FilterObserver<T> implements Observer2<T>, DisposableResource {
        public final Observer2<? super T> downstream;
        public final ThrowingPredicate<? super T> predicate;
        public DisposableResource upstream;
        public boolean done;

        public FilterObserver(Observer2<? super T> downstream, ThrowingPredicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public final void onNext(T t) {
            if (this.done) {
                // After the first failing item, the predicate is no longer evaluated.
                this.downstream.onNext(t);
                return;
            }
            boolean z;
            try {
                z = this.predicate.test(t);
            } catch (Throwable th) {
                // Fatal errors are rethrown. Any other predicate failure cancels the upstream and
                // reaches the downstream as onError instead of an item.
                ErrorHelper.throwIfFatal(th);
                this.upstream.dispose();
                this.downstream.onError(th);
                return;
            }
            // once the predicate fails, every later item is passed through
            if (!z) {
                // Example: with predicate x < 3 over 1, 2, 5, 1, only 5 and 1 are emitted.
                this.done = true;
                this.downstream.onNext(t);
            }
        }

        @Override
        public final void onSubscribe(DisposableResource disposable) {
            // A repeated onSubscribe is rejected, so upstream holds only the first disposable.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}

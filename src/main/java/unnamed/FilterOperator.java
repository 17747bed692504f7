/*
 * Reduces a source to a single Boolean: true when the source completes with every item passing the
 * predicate, false at the first item that fails, which also disposes the source. The inner
 * observer's done flag ensures downstream gets exactly one terminal signal.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class FilterOperator<T> extends Observable3<T, Boolean> {
    public final ThrowingPredicate<? super T> predicate;

    public FilterOperator(Observable2 source, ThrowingPredicate predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer2<? super Boolean> observer) {
        this.source.subscribe(new FilterObserver(observer, this.predicate));
    }

    public static final class FilterObserver<T> implements Observer2<T>, Disposable {
        public Disposable upstream;
        public final Observer2<? super Boolean> downstream;
        public final ThrowingPredicate<? super T> predicate;
        public boolean done;

        public FilterObserver(Observer2<? super Boolean> observer, ThrowingPredicate<? super T> predicate) {
            this.downstream = observer;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate rejects a second onSubscribe, so upstream is set once and downstream sees
            // one onSubscribe.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;

                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T value) {
            // After a false result or any terminal signal, further items are ignored.
            if (this.done) {
                return;
            }
            boolean test = false;
            try {
                test = this.predicate.test(value);
            } catch (Throwable ex) {
                AppApmHelper.rethrowFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }
            // Example with an is-even test: 2, 4, 5 emits false at 5; 2, 4 and then completion
            // emits true; an empty source emits true.
            if (!test) {
                done = true;
                upstream.dispose();
                downstream.onNext(Boolean.FALSE);
                downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            // Errors arriving after done go to RxErrors.onUndeliverableError instead of
            // downstream.
            if (this.done) {
                RxErrors.onUndeliverableError(throwable);
            } else {
                this.done = true;
                this.downstream.onError(throwable);
            }
        }

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onNext(Boolean.TRUE);
            downstream.onComplete();
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}

/*
 * Folds every item of a source stream into one value, starting from a seed, and emits that value
 * once as a Single when the source completes. ScanSingle places a ScanSubscriber between the
 * source and the single callback. The subscriber holds the running value and sets that field to
 * null once it has terminated, so later events are dropped or reported elsewhere.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ScanSingle<T, R> extends SingleBase<R> {

    public final Observable2 source;
    public final R seed;
    public final BinaryFunction<R, ? super T, R> accumulator;

    public ScanSingle(Observable2 source, Object seed, BinaryFunction accumulator) {
        this.source = source;
        this.seed = (R) seed;
        this.accumulator = accumulator;
    }

    @Override
    public final void subscribeActual(SingleCallback<? super R> observer) {
        // Each subscription gets its own subscriber starting from the same seed, so subscriptions
        // share no running value.
        ScanSingle.ScanSubscriber scanSubscriber = new ScanSingle.ScanSubscriber(observer, accumulator, seed);
        source.subscribe(scanSubscriber);
    }

    public static final class ScanSubscriber<T, R> implements Observer2<T>, DisposableResource {
        public DisposableResource upstream;
        public final SingleCallback<? super R> downstream;
        public R accumulated;
        public final BinaryFunction<R, ? super T, R> reducer;

        public ScanSubscriber(SingleCallback<? super R> downstream, BinaryFunction<R, ? super T, R> reducer, R accumulated) {
            this.downstream = downstream;
            this.accumulated = accumulated;
            this.reducer = reducer;
        }

        /**
         * dispose and isDisposed both delegate to upstream, so onSubscribe must have run first.
         */
        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }

        /**
         * Emits only if no error or earlier completion has cleared the value. Clearing it first
         * makes any later terminal call do nothing.
         */
        @Override
        public final void onComplete() {
            R r = accumulated;
            if (r != null) {
                this.accumulated = null;
                downstream.onSuccess(r);
            }
        }

        @Override
        public final void onError(Throwable th) {
            // A null value means the subscriber already terminated. The error then cannot go
            // downstream and goes to the global error reporter instead.
            if (accumulated != null) {
                this.accumulated = null;
                downstream.onError(th);
            } else {
                RxErrors.reportError(th);
            }
        }

        @Override
        public final void onNext(T value) {
            R previous = accumulated;
            // Items that arrive after termination are dropped. With seed 0 and a summing reducer,
            // items 1, 2, 3 give 1, 3, 6, and completion emits 6.
            if (previous != null) {
                try {
                    R result = reducer.apply(previous, value);
                    // A null in the field stands for terminated, so the reducer's result is
                    // checked before it is stored.
                    ValueChecks.checkNotNull(result, "The reducer returned a null value");
                    this.accumulated = result;
                } catch (Throwable th) {
                    // The throwable goes to the rethrow helper first. If the helper returns,
                    // upstream is disposed so no more items arrive, and the error is delivered
                    // through onError, which clears the value.
                    AppApmHelper.rethrowFatal(th);
                    upstream.dispose();
                    onError(th);
                }
            }
        }

        @Override
        public final void onSubscribe(DisposableResource disposable) {
            // Validation against the current upstream rejects a second onSubscribe. Only the first
            // accepted disposable causes this subscriber to be handed downstream.
            if (DisposableHelper.validate(upstream, disposable)) {
                this.upstream = disposable;
                downstream.onSubscribe(this);
            }
        }
    }
}

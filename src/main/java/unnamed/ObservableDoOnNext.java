/*
 * RxJava operator that passes each item to a side-effect consumer and then sends it on downstream
 * unchanged. subscribeActual wraps each downstream observer in DoOnNextObserver and subscribes
 * that wrapper to the source. The consumer runs in onNext for normal delivery, or in poll when
 * queue fusion is active.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.BasicFuseableObserver;

public final class ObservableDoOnNext<T> extends AbstractObservableWithUpstream<T, T> {
    public final Consumer<? super T> consumer;

    public ObservableDoOnNext(ObservableSource<T> source, Consumer<? super T> consumer) {
        super(source);
        this.consumer = consumer;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new DoOnNextObserver(observer, this.consumer));
    }

    public static final class DoOnNextObserver<T> extends BasicFuseableObserver<T, T> {
        public final Consumer<? super T> consumer;

        public DoOnNextObserver(Observer<? super T> observer, Consumer<? super T> consumer) {
            super(observer);
            this.consumer = consumer;
        }

        @Override
        public final void onNext(T value) {
            // The consumer runs before downstream sees the value. Consumer failures go to
            // reportError rather than out of onNext.
            // Skipped when fused, because poll runs the consumer instead, so each item is seen
            // once.
            if (this.sourceMode == 0) {
                try {
                    this.consumer.accept(value);
                } catch (Throwable error) {
                    fail(error);
                    return;
                }
            }
            this.downstream.onNext(value);
        }

        @Override
        public final int requestFusion(int mode) {
            // Fusion is negotiated transitively with upstream. Requests carrying the boundary bit
            // are refused, which keeps the consumer on the emitting thread.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public final T poll() throws Exception {
            T polled = this.qd.poll();
            if (polled != null) {
                // A consumer exception propagates out of poll to the fused consumer instead of
                // going through fail.
                this.consumer.accept(polled);
            }
            return polled;
        }
    }
}

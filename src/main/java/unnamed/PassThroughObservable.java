/*
 * Wraps an upstream source so that each subscriber gets a PassThroughObserver forwarding every
 * value, error and completion unchanged. The wrapper itself is the Disposable given downstream, so
 * disposing it reaches the upstream subscription.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;

public final class PassThroughObservable<T> extends AbstractObservableWithUpstream<T, T> {

    public static final class PassThroughObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public Disposable upstream;

        public PassThroughObserver(Observer<? super T> observer2) {
            this.downstream = observer2;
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
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // If upstream is already set, validate disposes the new disposable and returns false,
            // so only the first subscription is kept and downstream is notified once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Passing this rather than upstream routes downstream disposal through dispose();
                // dispose and isDisposed read upstream, so they must not be called before
                // onSubscribe.
                this.downstream.onSubscribe(this);
            }
        }
    }

    public PassThroughObservable(ObservableSource observableSource) {
        super(observableSource);
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer2) {
        PassThroughObserver passThroughObserver = new PassThroughObserver<>(observer2);
        // A new wrapper is created per subscriber, so wrappers never share state.
        this.source.subscribe(passThroughObserver);
    }
}

/*
 * Passes every event from the upstream to the downstream unchanged. When the stream completes,
 * fails or is disposed, it swaps both references for EmptyComponent placeholders. After that the
 * observer no longer holds the real downstream or upstream. subscribeActual has to set the
 * downstream before subscribing to the source, because onSubscribe forwards straight to it.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EmptyComponent;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;

public final class DetachingObservable<T> extends AbstractObservableWithUpstream<T, T> {

    // Drops its references to the downstream observer and the upstream once terminated or disposed.
    public static final class DetachingObserver<T> implements Observer<T>, Disposable {
        public Observer<? super T> downstream;
        public Disposable upstream;

        @Override
        public final void dispose() {
            // The upstream is captured before the fields are cleared and disposed only afterwards.
            // Any callback it triggers then reaches the empty observer instead of the real one.
            Disposable disposable = this.upstream;
            this.upstream = EmptyComponent.INSTANCE;
            this.downstream = EmptyComponent.asObserver();
            disposable.dispose();
        }

        @Override
        public final boolean isDisposed() {
            // After termination or dispose this reports true, because EmptyComponent reports
            // itself disposed.
            return this.upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            // The downstream is captured and the fields are cleared before it is signalled. Any
            // event that re-enters during the signal is therefore dropped.
            Observer<? super T> observer = this.downstream;
            this.upstream = EmptyComponent.INSTANCE;
            this.downstream = EmptyComponent.asObserver();
            observer.onComplete();
        }

        @Override
        public final void onError(Throwable error) {
            Observer<? super T> observer = this.downstream;
            this.upstream = EmptyComponent.INSTANCE;
            this.downstream = EmptyComponent.asObserver();
            observer.onError(error);
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // validate accepts only the first subscription. A second one is disposed and never
            // reaches the downstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }

    public DetachingObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        DetachingObserver detachingObserver = new DetachingObserver();
        detachingObserver.downstream = observer;
        this.source.subscribe(detachingObserver);
    }
}

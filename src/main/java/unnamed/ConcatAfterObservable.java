/*
 * Observable that waits for another source to signal before subscribing to its own source.
 * subscribeActual hands the downstream one SequentialDisposable and then subscribes to other. The
 * first onNext or onComplete from other subscribes the source, whose events then pass straight
 * through to the downstream. Both subscriptions are placed in the same SequentialDisposable, so
 * disposing the downstream cancels whichever one is active.
 */
package unnamed;

import io.reactivex.internal.disposables.SequentialDisposable;

public final class ConcatAfterObservable<T, U> extends AbstractObservable<T> {
    public final ObservableSource<U> other;
    public final AbstractObservable source;

    public final class TriggerObserver implements Observer2<U> {
        public boolean done;
        public final SequentialDisposable upstreamDisposable;
        public final Observer2<? super T> downstream;

        public final class SourceObserver implements Observer2<T> {
            public SourceObserver() {
            }

            @Override
            public final void onComplete() {
                TriggerObserver.this.downstream.onComplete();
            }

            @Override
            public final void onError(Throwable th) {
                TriggerObserver.this.downstream.onError(th);
            }

            @Override
            public final void onNext(T t) {
                TriggerObserver.this.downstream.onNext(t);
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
                // Swaps the trigger's disposable for the source's, so disposal from now on reaches
                // the source.
                TriggerObserver.this.upstreamDisposable.update(disposable);
            }
        }

        public TriggerObserver(SequentialDisposable sd, Observer2<? super T> actual) {
            this.upstreamDisposable = sd;
            this.downstream = actual;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            this.upstreamDisposable.update(d);
        }

        /**
         * Any item from the trigger counts as the trigger firing. Later items or a later
         * completion are ignored through the done flag.
         */
        @Override
        public final void onNext(U u) {
            onComplete();
        }

        @Override
        public final void onError(Throwable e) {
            // An error that arrives after the trigger has already fired or failed goes to RxErrors
            // instead of the downstream.
            if (this.done) {
                RxErrors.onError(e);
                return;
            }
            this.done = true;
            this.downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                // The done flag ensures the source is subscribed only once, even if the trigger
                // signals several times.
                ConcatAfterObservable.this.source.subscribe(new SourceObserver());
            }
        }
    }

    public ConcatAfterObservable(AbstractObservable source, ObservableSource other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        SequentialDisposable sd = new SequentialDisposable();
        // onSubscribe is called before other is subscribed, so the downstream can dispose before
        // any trigger event arrives.
        observer.onSubscribe(sd);
        this.other.subscribe(new TriggerObserver(sd, observer));
    }
}

/*
 * Defers creating an observable source until subscription, then subscribes the observer to the
 * source just supplied.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class DeferredObservable<T> extends AbstractObservable<T> {

    public final Callable<? extends ObservableSource<? extends T>> observableSupplier;

    public DeferredObservable(Callable<? extends ObservableSource<? extends T>> supplier) {
        this.observableSupplier = supplier;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        ObservableSource observableSource;
        try {
            // The supplier runs once per subscriber, so each subscriber gets its own source.
            Object call = this.observableSupplier.call();
            Preconditions.checkNotNull(call, "null ObservableSource supplied");
            observableSource = (ObservableSource) call;
        } catch (Throwable th) {
            AppApmHelper.rethrowFatal(th);
            EmptyDisposable.error(th, observer);
            return;
        }

        observableSource.subscribe(observer);
    }
}

package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Terminal events pass straight downstream. The shared reference lets its owner dispose the
 * current upstream.
 */
public final class ReplaceDisposableObserver<T> implements Subscriber2<T> {
    public final AtomicReference<Disposable> disposable;
    public final Subscriber2<? super T> downstream;

    public ReplaceDisposableObserver(Subscriber2 subscriber2, AtomicReference atomicReference) {
        this.disposable = atomicReference;
        this.downstream = subscriber2;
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
    public final void onSubscribe(Disposable disposable) {
        // replace stores the new Disposable without disposing the previous one.
        DisposableHelper.replace(this.disposable, disposable);
    }

    @Override
    public final void onSuccess(T t) {
        this.downstream.onSuccess(t);
    }
}

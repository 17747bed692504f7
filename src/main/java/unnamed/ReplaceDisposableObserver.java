/*
 * A MaybeObserver that stores its upstream Disposable in an AtomicReference shared with whoever
 * built it, and forwards success, error and completion unchanged to the downstream observer.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.MaybeObserver;

public final class ReplaceDisposableObserver<T> implements MaybeObserver<T> {
    public final AtomicReference<Disposable> disposable;
    public final MaybeObserver<? super T> downstream;

    public ReplaceDisposableObserver(MaybeObserver subscriber2, AtomicReference atomicReference) {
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
        // replace swaps in the new Disposable without disposing the old one, and if the reference
        // already holds the disposed marker it disposes the new one at once;
        // downstream.onSubscribe is not called here.
        DisposableHelper.replace(this.disposable, disposable);
    }

    @Override
    public final void onSuccess(T t) {
        this.downstream.onSuccess(t);
    }
}

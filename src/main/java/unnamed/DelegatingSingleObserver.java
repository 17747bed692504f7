/*
 * Single-result observer that forwards success and error to a downstream SingleCallback. On
 * subscription it stores the incoming Disposable in a shared AtomicReference.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingSingleObserver implements SingleCallback {

    /**
     * Must hold an AtomicReference by the time onSubscribe runs, or the cast there fails.
     */
    public Object disposableRef;

    public Object downstream;

    public DelegatingSingleObserver() {
    }

    public DelegatingSingleObserver(Serializable disposableRef, Object downstream) {
        this.disposableRef = disposableRef;
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable th) {
        // Downstream must be set, since a null here throws NullPointerException.
        SingleCallback singleCallback = (SingleCallback) this.downstream;
        singleCallback.onError(th);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // RxJava's replace stores the new Disposable without disposing the old one. If the
        // reference already holds the disposed marker, the new one is disposed instead.
        DisposableHelper.replace((AtomicReference) this.disposableRef, disposable);
    }

    @Override
    public void onSuccess(Object value) {
        SingleCallback singleCallback = (SingleCallback) this.downstream;
        singleCallback.onSuccess(value);
    }
}

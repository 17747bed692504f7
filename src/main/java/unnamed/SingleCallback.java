/*
 * Receiver for a single-result source: a dispose handle, a success value, or an error.
 */
package unnamed;

public interface SingleCallback<T> {
    void onError(Throwable th);

    void onSubscribe(DisposeHandle disposable);

    void onSuccess(T t);
}

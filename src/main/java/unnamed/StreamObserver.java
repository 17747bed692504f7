/*
 * Receives values of type T one at a time, then completion or an error.
 */
package unnamed;

public interface StreamObserver<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T t);
}

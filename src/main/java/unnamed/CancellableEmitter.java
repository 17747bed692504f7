package unnamed;

/**
 * Emitter that can tie a disposable or a cancel action to its lifetime.
 */
public interface CancellableEmitter<T> extends StreamObserver<T> {
  void setDisposable(Disposable disposable);
  void setCancellable(CancelAction action);
  boolean isDisposed();
}

/*
 * Stream observer that can also hold a Disposable or Cancellable and report whether it is
 * disposed.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface CancellableEmitter<T> extends StreamObserver<T> {
  void setDisposable(Disposable disposable);
  void setCancellable(Cancellable action);
  boolean isDisposed();
}

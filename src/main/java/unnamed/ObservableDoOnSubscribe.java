/*
 * RxJava operator that attaches lifecycle hooks to a subscription. Each subscriber's observer is
 * wrapped in a DisposableLambdaObserver carrying the onSubscribe consumer and the action, and the
 * wrapper is subscribed to the upstream source.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.observers.DisposableLambdaObserver;

public final class ObservableDoOnSubscribe<T> extends AbstractObservableWithUpstream<T, T> {
  public final Consumer<? super Disposable> onSubscribe;
  public final Action action;

  public ObservableDoOnSubscribe(ObservableSource<T> source, Consumer<? super Disposable> onSubscribe, Action action) {
      super(source);
      this.onSubscribe = onSubscribe;
      this.action = action;
  }

  @Override
  public final void subscribeActual(Observer<? super T> observer) {
      // A new wrapper is made per subscriber. The consumer receives the upstream Disposable, and
      // the action runs when the downstream disposes.
      DisposableLambdaObserver doOnLifecycle = new DisposableLambdaObserver<>(observer, this.onSubscribe, this.action);
      this.source.subscribe(doOnLifecycle);
  }
}

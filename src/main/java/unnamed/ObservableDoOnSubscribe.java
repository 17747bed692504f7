package unnamed;

public final class ObservableDoOnSubscribe<T> extends t0<T, T> {
  public final Consumer2<? super yc0> onSubscribe;
  public final Action2 action;

  public ObservableDoOnSubscribe(Observable2<T> source, Consumer2<? super yc0> onSubscribe, Action2 action) {
      super(source);
      this.onSubscribe = onSubscribe;
      this.action = action;
  }

  @Override
  public final void subscribeActual(Observer2<? super T> observer) {
      // A fresh wrapper per subscription, so the hooks run once for each subscriber.
      SubscribeHookObserver doOnLifecycle = new SubscribeHookObserver<>(observer, this.onSubscribe, this.action);
      this.a.subscribe(doOnLifecycle);
  }
}

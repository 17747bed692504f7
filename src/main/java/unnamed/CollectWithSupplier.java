/*
 * Folds every item of a source stream into one container and emits that container as a single
 * success value when the source completes. A fresh container is made for each subscription.
 * subscribeActual gets the container from the supplier, then subscribes an inner subscriber that
 * passes each item to the collector, which changes the container in place. toObservable returns
 * the same collection as a stream instead. The inner subscriber's done flag makes completion and
 * error terminal only once, and disposal goes to the upstream handle received in onSubscribe.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class CollectWithSupplier<T, U> extends SingleSource<U> implements FuseToObservable<U> {
   public final Callable<? extends U> initialSupplier;
   public final ThrowingBiConsumer<? super U, ? super T> collector;
   public final Observable2<T> source;

   public CollectWithSupplier(Observable2<T> source, Callable<? extends U> initialSupplier, ThrowingBiConsumer<? super U, ? super T> collector) {
      this.source = source;
      this.initialSupplier = initialSupplier;
      this.collector = collector;
   }

   @Override
   public final Observable2<U> toObservable() {
      return new CollectObservable<T, U>(this.source, this.initialSupplier, this.collector);
   }

   @Override
   public final void subscribeActual(SingleCallback<? super U> observer) {
      U initialValue;
      try {
         // A new container per subscriber keeps two subscriptions from sharing collected state. A
         // supplier exception or a null result errors the observer before the source is ever
         // subscribed.
         initialValue = this.initialSupplier.call();
         Preconditions.checkNotNull(initialValue, "The initialSupplier returned a null value");
      } catch (Throwable e) {
         EmptyDisposable.error(e, observer);
         return;
      }
      CollectWithSupplier.CollectSubscriber<T, U> subscriber = new CollectWithSupplier.CollectSubscriber<T, U>(observer, initialValue, this.collector);
      this.source.subscribe(subscriber);
   }

   public static final class CollectSubscriber<T, U> implements Observer2<T>, Disposable {
      public final U value;
      public boolean done;
      public final SingleCallback<? super U> downstream;
      public final ThrowingBiConsumer<? super U, ? super T> collector;
      public Disposable upstream;

      public CollectSubscriber(SingleCallback<? super U> downstream, U value, ThrowingBiConsumer<? super U, ? super T> collector) {
         this.downstream = downstream;
         this.collector = collector;
         this.value = value;
      }

      @Override
      public final void dispose() {
         this.upstream.dispose();
      }

      @Override
      public final boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      @Override
      public final void onComplete() {
         if (!this.done) {
            this.done = true;
            // Delivers the same container the collector changed; it is not copied first.
            U result = this.value;
            this.downstream.onSuccess(result);
         }
      }

      @Override
      public final void onError(Throwable error) {
         // After termination the downstream cannot take another signal, so a late error goes to
         // the global error reporter instead.
         if (this.done) {
            RxErrors.reportError(error);
         } else {
            this.done = true;
            this.downstream.onError(error);
         }
      }

      @Override
      public final void onNext(T item) {
         if (!this.done) {
            try {
               this.collector.accept(this.value, item);
            } catch (Throwable e) {
               // Cancels the source before signalling, so no further items arrive. onError then
               // sets done, which also makes any onNext still in flight a no-op.
               this.upstream.dispose();
               this.onError(e);
            }

         }
      }

      @Override
      public final void onSubscribe(Disposable disposable) {
         // validate rejects a null disposable or a second one, disposing the extra. Only the first
         // is stored, and only then is this subscriber handed downstream as its disposable.
         if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
         }
      }
   }
}

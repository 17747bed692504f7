/*
 * Folds a source's items into one value of type R for a single subscriber. Each subscription gets
 * a fresh seed from seedSupplier, then subscribes the source with a ScanSingle.ScanSubscriber that
 * holds the subscriber, the reducer and the seed.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class ScanSeedObservable<T, R> extends SingleSource<R> {
  public final Observable2<T> source;

  public final Callable<R> seedSupplier;

  public final BiFunction<R, ? super T, R> reducer;

  public ScanSeedObservable(Observable2<T> source, Callable<R> seedSupplier, BiFunction<R, ? super T, R> reducer) {
	this.source = source;
	this.seedSupplier = seedSupplier;
	this.reducer = reducer;
  }

  @Override
  public final void subscribeActual(SingleCallback<? super R> t) {
	R seedValue;

	try {
	  seedValue = seedSupplier.call();
	  Preconditions.checkNotNull(seedValue, "The seedSupplier returned a null value");
	} catch (Throwable e) {
	  // If the supplier throws or returns a null seed, the subscriber ends with that error and the
	  // source is never subscribed.
	  AppApmHelper.rethrowFatal(e);

	  EmptyDisposable.error(e, t);
	  return;
	}

	source.subscribe(new ScanSingle.ScanSubscriber<>(t, reducer, seedValue));
  }
}

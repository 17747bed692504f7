/*
 * Subscription entry point: it null-checks the subscriber and runs the subclass's subscribeActual,
 * rethrowing a NullPointerException unchanged and wrapping any other failure that rethrowFatal
 * lets through as the cause of a new NullPointerException.
 */
package unnamed;

public abstract class AbstractObservable<T> implements ValueSource2<T>
{
	@Override
	public final void subscribe(Subscriber2<? super T> observer)
	{
		Preconditions.checkNotNull(observer, "observer is null");
		try {
			subscribeActual(observer);
		}
		catch (NullPointerException e) {
			throw e;
		}
		catch (Throwable t) {
			AppApmHelper.rethrowFatal(t);
			NullPointerException npe = new NullPointerException("subscribeActual failed");
			npe.initCause(t);
			throw npe;
		}
	}

	public abstract void subscribeActual(Subscriber2<? super T> observer);
}

/*
 * Base publisher that sends every subscription through one guarded entry point. subscribe passes
 * SubscriberFlow instances straight on and wraps any other Reactive Streams subscriber in a
 * StrictSubscriber. subscribeSafe then calls the subclass's subscribeActual. If that call fails
 * with anything but a NullPointerException, the failure is reported and rethrown as a
 * NullPointerException.
 */
package unnamed;

import io.reactivex.internal.subscribers.StrictSubscriber;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public abstract class BaseFlowable<T> implements Publisher<T> {
    /**
     * Read from the rx2.buffer-size system property with a default of 128, then raised to at least
     * 1, so a setting of 0 or -5 yields 1.
     */
    public static final int BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128).intValue());

    public abstract void subscribeActual(SubscriberFlow s);

    public final void subscribeSafe(SubscriberFlow<? super T> s) {
        Preconditions.checkNotNull(s, "s is null");
        try {
            subscribeActual(s);
        } catch (NullPointerException nullPointerException) {
            // A NullPointerException from subscribeActual is already the one type the protocol
            // allows, so it propagates unchanged.
            throw nullPointerException;
        } catch (Throwable th) {
            AppApmHelper.rethrowFatal(th);
            RxErrors.onError(th);
            // Reactive Streams lets subscribe throw only NullPointerException, so any other
            // failure is reported first and then rethrown in that type, keeping the original as
            // the cause.
            NullPointerException nullPointerException2 = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            nullPointerException2.initCause(th);
            throw nullPointerException2;
        }
    }

    @Override
    public final void subscribe(Subscriber<? super T> subscriber) {
        // A null subscriber fails this instanceof test and reaches the null check below, so it is
        // rejected with "s is null".
        if (subscriber instanceof SubscriberFlow) {
            subscribeSafe((SubscriberFlow) subscriber);
            return;
        }
        Preconditions.checkNotNull(subscriber, "s is null");
        subscribeSafe(new StrictSubscriber<>(subscriber));
    }
}

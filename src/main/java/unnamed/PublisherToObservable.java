/*
 * RxJava Observable that wraps a Reactive Streams Publisher. Each subscribing Observer gets its
 * own SubscriberAdapter, which subscribes to the publisher, passes on every signal and acts as the
 * Observer's Disposable. Disposing cancels the upstream subscription.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Publisher;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;

public final class PublisherToObservable<T> extends Observable<T> {
    public final Publisher<? extends T> source;

    /**
     * Bridges a Reactive Streams subscriber to Observer and requests an unbounded amount, so the
     * source is never throttled.
     */
    public static final class SubscriberAdapter<T> implements FlowableSubscriber<T>, Disposable {
        public final Observer<? super T> downstream;
        /**
         * Stays null until onSubscribe accepts a subscription, and becomes
         * SubscriptionHelper.CANCELLED after dispose.
         */
        public org.reactivestreams.Subscription subscription;

        public SubscriberAdapter(Observer<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void dispose() {
            this.subscription.cancel();
            this.subscription = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return this.subscription == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onSubscribe(org.reactivestreams.Subscription subscription) {
            // validate accepts the subscription only when none is stored yet; a second one is
            // refused.
            if (SubscriptionHelper.validate(this.subscription, subscription)) {
                this.subscription = subscription;
                // The Observer gets its Disposable before any request is made, so it can dispose
                // before the first item arrives.
                this.downstream.onSubscribe(this);
                subscription.request(Long.MAX_VALUE);
            }
        }
    }

    public PublisherToObservable(Publisher<? extends T> publisher) {
        this.source = publisher;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SubscriberAdapter subscriberAdapter = new SubscriberAdapter(observer);
        this.source.subscribe(subscriberAdapter);
    }
}

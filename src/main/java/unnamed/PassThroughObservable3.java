/*
 * For each subscriber, subscribes to source with a new LinkedExecutor3 that wraps that subscriber.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class PassThroughObservable3<T> extends AbstractObservableWithUpstream<T, T> {
    public PassThroughObservable3(ObservableSource source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new LinkedExecutor3<>(observer));
    }
}

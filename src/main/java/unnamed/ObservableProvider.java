/*
 * Exposes a single RxJava ObservableSource of T for callers to subscribe to.
 */
package unnamed;

import io.reactivex.ObservableSource;

public interface ObservableProvider<T> {
    ObservableSource<T> getObservable();
}

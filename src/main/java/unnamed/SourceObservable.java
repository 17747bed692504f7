/*
 * Adapts any ObservableSource into an RxJava Observable. Each subscription is forwarded straight
 * to the wrapped source, so two subscribers subscribe the source twice, with no caching or
 * sharing.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class SourceObservable<T> extends Observable<T> {

    public final ObservableSource<T> source;

    public SourceObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(observer);
    }
}

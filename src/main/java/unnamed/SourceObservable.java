package unnamed;

/**
 * Hands every subscriber straight to the wrapped source, with no operators added.
 */
public final class SourceObservable<T> extends Observable2<T> {

    public final ObservableSource<T> source;

    public SourceObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        this.source.subscribe(observer);
    }
}

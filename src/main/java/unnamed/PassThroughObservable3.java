package unnamed;

public final class PassThroughObservable3<T> extends Observable3<T, T> {
    public PassThroughObservable3(ObservableSource source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        // Each subscriber gets its own LinkedExecutor3 wrapper.
        source.subscribe(new LinkedExecutor3<>(observer));
    }
}

package unnamed;

public final class ObservableDoOnNext<T> extends Observable3<T, T> {
    public final Consumer2<? super T> consumer;

    public ObservableDoOnNext(Observable2<T> source, Consumer2<? super T> consumer) {
        super(source);
        this.consumer = consumer;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        this.source.subscribe(new DoOnNextObserver(observer, this.consumer));
    }

    public static final class DoOnNextObserver<T> extends BasicFuseableObserver2<T, T> {
        public final Consumer2<? super T> consumer;

        public DoOnNextObserver(Observer2<? super T> observer, Consumer2<? super T> consumer) {
            super(observer);
            this.consumer = consumer;
        }

        @Override
        public final void onNext(T value) {
            // Downstream sees the value before the consumer runs. Consumer failures go to
            // reportError rather than out of onNext.
            this.downstream.onNext(value);
            // Skipped when fused, because poll runs the consumer instead, so each item is seen
            // once.
            if (this.fusionMode == 0) {
                try {
                    this.consumer.accept(value);
                } catch (Throwable error) {
                    reportError(error);
                }
            }
        }

        @Override
        public final T poll() throws Exception {
            T polled = this.queue.poll();
            // Null means the queue is empty, so the consumer is skipped. Consumer exceptions
            // propagate to the caller of poll.
            if (polled != null) {
                this.consumer.accept(polled);
            }
            return polled;
        }
    }
}

/*
 * Filters a stream so that an item whose key equals the key of the item before it is dropped. Keys
 * come from keySelector, and equality is decided by comparer. Each subscription gets its own
 * DistinctObserver, with its own last key. Pushed items are tested in onNext. When the downstream
 * has fused and pulls from the queue, the same test runs in poll instead.
 */
package unnamed;

public final class DistinctUntilChangedObservable<T, K> extends Observable3<T, T> {

    public final ThrowingFunction<? super T, K> keySelector;
    public final EqualityComparer<? super K, ? super K> comparer;

    public DistinctUntilChangedObservable(AbstractObservable source, ThrowingFunction keySelector, EqualityComparer comparer) {
        super(source);
        this.keySelector = keySelector;
        this.comparer = comparer;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        DistinctObserver<T, K> observer2 = new DistinctObserver<>(observer, keySelector, comparer);
        source.subscribe(observer2);
    }

    public static final class DistinctObserver<T, K> extends FuseableObserver<T, T> {
        public final ThrowingFunction<? super T, K> keySelector;
        public final EqualityComparer<? super K, ? super K> comparer;
        public K lastKey;
        /**
         * Kept apart from lastKey so that a first key of null is still recorded as seen.
         */
        public boolean hasLastKey;

        public DistinctObserver(Observer2<? super T> actual, ThrowingFunction<? super T, K> keySelector,
                                EqualityComparer<? super K, ? super K> comparer) {
            super(actual);
            this.keySelector = keySelector;
            this.comparer = comparer;
        }

        @Override
        public void onNext(T value) {
            // Items that arrive after the stream has ended are dropped.
            if (done) {
                return;
            }

            // In fused mode the downstream pulls items through poll, which does the filtering, so
            // the call is only passed on.
            if (fusionMode != 0) {
                downstream.onNext(value);
                return;
            }

            K key;
            try {
                // If keySelector or comparer throws, the exception goes to error and the item is
                // not emitted.
                key = keySelector.apply(value);
                if (hasLastKey) {
                    // Equality comes from the comparer. lastKey is updated even on a match, so
                    // each key is compared with its immediate predecessor. Keys A, A, B, A emit
                    // the first, third and fourth items.
                    boolean equal = comparer.test(lastKey, key);
                    lastKey = key;
                    if (equal) {
                        return;
                    }
                } else {
                    hasLastKey = true;
                    lastKey = key;
                }
            } catch (Throwable ex) {
                error(ex);
                return;
            }

            downstream.onNext(value);
        }

        @Override
        public T poll() throws Exception {
            for (; ; ) {
                T v = queue.poll();
                // An empty queue yields null, the fused signal that nothing is ready.
                if (v == null) {
                    return v;
                }

                K key = keySelector.apply(v);
                if (!hasLastKey) {
                    hasLastKey = true;
                    lastKey = key;
                    return v;
                }

                if (!comparer.test(lastKey, key)) {
                    lastKey = key;
                    return v;
                }
                // A matching item is skipped, but its key still becomes lastKey as in onNext, and
                // the loop pulls the next item.
                lastKey = key;
            }
        }
    }
}

/*
 * Counts the items an upstream observable emits and, when the upstream completes, emits that count
 * as one Long and then completes. subscribeActual wraps each downstream observer in a fresh
 * CountingObserver, so every subscription keeps its own count. The observer forwards disposal to
 * the upstream and passes errors straight through without emitting a count.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;

public final class CountingObservable<T> extends AbstractObservableWithUpstream<T, Long> {
    
    public CountingObservable(final ObservableSource source) {
        super(source);
    }
    
    @Override
    public final void subscribeActual(final Observer<? super Long> observer) {
        final CountingObserver countingObserver = new CountingObserver((Observer)observer);
        this.source.subscribe((Observer)countingObserver);
    }
    
    public static final class CountingObserver implements Observer<Object>, Disposable {
        /**
         * Incremented once per upstream item. For example, three items followed by completion give
         * the downstream onNext(3) and then onComplete.
         */
        public long count;
        public final Observer<? super Long> downstream;
        public Disposable upstream;
        
        public CountingObserver(final Observer<? super Long> downstream) {
            this.downstream = downstream;
        }
        
        @Override
        public void dispose() {
            this.upstream.dispose();
        }
        
        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
        
        @Override
        public void onComplete() {
            this.downstream.onNext(this.count);
            this.downstream.onComplete();
        }
        
        @Override
        public void onError(final Throwable t) {
            this.downstream.onError(t);
        }
        
        @Override
        public void onNext(final Object o) {
            ++this.count;
        }
        
        @Override
        public void onSubscribe(final Disposable upstream) {
            // validate rejects a second subscription once upstream is set, so the downstream
            // receives onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
            }
        }
    }
}

/*
 * Defers building a replaying observable. Each call returns a new replay of the source, bounded by
 * bufferSize items and by maxAge in the given unit, with item ages measured on the scheduler.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

public final class TimedReplayCallable<T> implements Callable {

    public final Observable<T> source;

    public final int bufferSize;

    public final long maxAge;

    public final TimeUnit unit;

    public final Scheduler scheduler;
    
    public TimedReplayCallable(Observable<T> parent, int bufferSize, long maxAge, TimeUnit unit,
            Scheduler scheduler) {
        this.source = parent;
        this.bufferSize = bufferSize;
        this.maxAge = maxAge;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public Object call() throws Exception {
       // Nothing is connected here; whoever receives the connectable observable must connect it.
       return source.replay(bufferSize, maxAge, unit, scheduler);
    }
}

/*
 * Defers building a replaying stream. Each call wraps the source in replay(replayCount), which
 * returns a new connectable Observable that keeps up to that many items.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Observable;

public final class ReplayCallable<T> implements Callable {
    public final Observable<T> source;
    public final int replayCount;

    public ReplayCallable(Observable<T> source, int replayCount) {
        this.source = source;
        this.replayCount = replayCount;
    }

    @Override
    public final Object call() throws Exception {
        return source.replay(replayCount);
    }
}

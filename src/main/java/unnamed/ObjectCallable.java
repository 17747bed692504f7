/*
 * Callable whose every call() constructs and returns a new CallResult.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ObjectCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        return new CallResult();
    }
}

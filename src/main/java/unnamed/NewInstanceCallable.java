/*
 * Each call returns a new LottieActionProvider; no instance is reused.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class NewInstanceCallable implements Callable {
    public final Object call() throws Exception {
        return new LottieActionProvider();
    }
}

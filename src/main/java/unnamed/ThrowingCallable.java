/*
 * A Callable whose call never returns a value: it always ends by throwing a NullPointerException.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ThrowingCallable implements Callable<Object> {
    public Object call() throws Exception {
        throw null;
    }
}

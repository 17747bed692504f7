/*
 * Wraps a payload so its byte count can be run as a Callable, returned boxed as an Integer.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ArrayLengthCallable implements Callable<Object> {
    public final Payload.PayloadBytes payload;

    public ArrayLengthCallable(Payload.PayloadBytes payload) {
        this.payload = payload;
    }

    @Override
    public final Object call() throws Exception {
        return payload.getBytes().length;
    }
}

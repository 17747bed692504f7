/*
 * Each call builds a fresh CommodityDetailRouteHandler; nothing is kept between calls.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class InstanceCallable implements Callable<Object> {
    @Override
    public final Object call() throws Exception {
        return new CommodityDetailRouteHandler();
    }
}

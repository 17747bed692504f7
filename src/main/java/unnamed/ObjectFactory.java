/*
 * Returns a new handler on each call: kind 0 gives WebRouteHandler, kind 1 gives
 * SchemeRouterHandler, and any other value gives ThirdPartSchemeNativeRouterHandler.
 */
package unnamed;

import com.zebra.service.router.ThirdPartSchemeNativeRouterHandler;

import java.util.concurrent.Callable;

public final class ObjectFactory implements Callable {

    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return new WebRouteHandler();
            case 1:
                return new SchemeRouterHandler();
            default:
                return new ThirdPartSchemeNativeRouterHandler();
        }
    }
}

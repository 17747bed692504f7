/*
 * Callable that builds a new handler on each call, chosen by the type passed at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ObjectFactory2 implements Callable {
    public final int type;

    public ObjectFactory2(int type) {
        this.type = type;
    }

    @Override
    public final Object call() {
        // Type 0 gives a LoginRouteHandler and 1 a LiveLoginAction; any other value, including
        // negatives, gives a MainPageRouteHandler.
        switch (this.type) {
            case 0:
                return new LoginRouteHandler();
            case 1:
                return new LiveLoginAction();
            default:
                return new MainPageRouteHandler();
        }
    }
}

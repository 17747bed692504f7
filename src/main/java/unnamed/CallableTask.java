/*
 * Callable whose work depends on an integer kind. Kind 0 refreshes a HostnameResolver's cached
 * local hostname and its expiry, and any other kind returns what a ValueSource.Loader loads.
 */
package unnamed;

import java.net.InetAddress;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object target;

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                {
                    HostnameResolver hostnameResolver = (HostnameResolver) this.target;
                    try {
                        hostnameResolver.hostname = InetAddress.getLocalHost().getCanonicalHostName();
                        // The expiry is set relative to now; for example, a 60000 ms cache
                        // duration puts it one minute ahead.
                        hostnameResolver.expiresAt = System.currentTimeMillis() + hostnameResolver.cacheDurationMs;
                    } finally {
                        // Clearing the flag in finally means a failed lookup still lets a later
                        // refresh start.
                        hostnameResolver.refreshing.set(false);
                    }
                    return null;
                }
            default:
                return ((ValueSource.Loader) this.target).load();
        }
    }

    public CallableTask(Object target, int i) {
        this.kind = i;
        this.target = target;
    }
}

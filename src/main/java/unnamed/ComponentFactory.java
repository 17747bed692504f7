/*
 * Builds a SafeConnMonitor for a context and listener, passing the factory itself, which holds one
 * g70 instance for its lifetime.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ComponentFactory implements MonitorFactory {

    @NotNull
    public final g70 cache = new g70();

    @Override
    @NotNull
    public final NetworkMonitor build(@NotNull Context context, @NotNull vc3.c listener) {
        return new SafeConnMonitor(this, context, listener);
    }
}

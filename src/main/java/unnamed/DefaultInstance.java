/*
 * Eagerly built single LogSink instance, created once when the class initializes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstance implements LogSink {
    @NotNull
    public static final DefaultInstance INSTANCE;

    static {
        DefaultInstance www = new DefaultInstance();
        INSTANCE = www;
    }
}

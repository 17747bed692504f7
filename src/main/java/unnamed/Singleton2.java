/*
 * Creates one instance when the class is initialized and exposes it as instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Singleton2 {

    @NotNull
    public static final Singleton2 instance = new Singleton2();
}

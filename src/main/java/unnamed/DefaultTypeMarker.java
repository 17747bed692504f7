/*
 * Stateless TypeMarker exposed as one shared INSTANCE, created when the class loads.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultTypeMarker implements TypeMarker {
    @NotNull
    public static final DefaultTypeMarker INSTANCE;
    
    static {
        INSTANCE = new DefaultTypeMarker();
    }
}

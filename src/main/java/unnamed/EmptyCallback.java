/*
 * Stateless SharePlatform implementation used through its single shared INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EmptyCallback implements SharePlatform {
    @NotNull
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}

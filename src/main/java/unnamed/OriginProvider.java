/*
 * Exposes an origin type and a source byte type, neither of them null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface OriginProvider {
    @NotNull
    AbstractType getOrigin();

    @NotNull
    ByteType getSource();
}

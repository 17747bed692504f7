/*
 * Supplies a primary and a secondary ZButtonComposeStyle, both declared non-null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface DualProvider {
    @NotNull
    ZButtonComposeStyle getPrimary();

    @NotNull
    ZButtonComposeStyle getSecondary();
}

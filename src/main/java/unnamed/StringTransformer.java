/*
 * Declares a single method that maps a non-null string to a non-null string.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface StringTransformer {
    @NotNull
    String transform(@NotNull String str);
}

/*
 * Resolves a nullable string either as a value or as an alias, and reports its source, which is
 * declared non-null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StringResolver {
    @Nullable
    String resolveValue(@Nullable String str);

    @Nullable
    String resolveAlias(@Nullable String str);

    @NotNull
    String getSource();
}

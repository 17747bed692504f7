/*
 * Listener that says which FqName values it handles and adds results for them to a list.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface ItemVisitor extends Listener {
    boolean canHandle(@NotNull FqName fqName);

    void collect(@NotNull FqName fqName, @NotNull ArrayList result);
}

/*
 * Contract for any object that can supply a non-null Source.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SourceProvider {
    @NotNull
    Source getSource();
}

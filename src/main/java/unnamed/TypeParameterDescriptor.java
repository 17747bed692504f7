/*
 * Classifier that exposes a name and a list of upper-bound type refs.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TypeParameterDescriptor extends Classifier {
    @NotNull
    List<TypeRef> getUpperBounds();

    @NotNull
    String getName();
}

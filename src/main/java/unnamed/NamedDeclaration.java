/*
 * A Descriptor with a name, an original declaration, an optional parent, and a visitor-style
 * accept that returns the visitor's result.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NamedDeclaration extends Descriptor {
    @NotNull
    NamedDeclaration getOriginal();

    @Nullable
    NamedDeclaration getParentDeclaration();

    @NotNull
    Identifier getName();

    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);
}

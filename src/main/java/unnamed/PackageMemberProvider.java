/*
 * Finds a class descriptor by identifier or null, tests whether a qualified name holds a name, and
 * lists class descriptors under it.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PackageMemberProvider {
    @Nullable
    ContainingClass findClassDescriptor(@NotNull ClassIdentifier classId);

    boolean containsName(@NotNull QualifiedName fqName, @NotNull Identifier identifier);

    @NotNull
    Collection<ContainingClass> getClassDescriptors(@NotNull QualifiedName fqName);
}

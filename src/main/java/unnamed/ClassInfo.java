/*
 * Declares, beyond NamedDeclaration, accessors for a containing descriptor, a list of type
 * parameters, an FqName returned by getVisibility, an emptiness flag and a MemberScope.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public interface ClassInfo extends NamedDeclaration {
    @NotNull
    kotlin.reflect.jvm.internal.impl.descriptors.impl.d getContainerDescriptor();

    @NotNull
    List<ModuleElement> getTypeParameters();

    @NotNull
    FqName getVisibility();

    boolean isEmpty();

    @NotNull
    MemberScope getMemberScope();
}

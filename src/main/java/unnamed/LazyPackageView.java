/*
 * Package fragment for a module and fully qualified name whose member scope is the constant
 * MemberScope.a.b on every call, independent of module or fqName.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public final class LazyPackageView extends AbstractPackageFragment {

    public LazyPackageView(@NotNull ModuleDescriptor module, @NotNull FqName fqName) {
        super(module, fqName);
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
    }

    @Override
    public final MemberScope getMemberScope() {
        return MemberScope.a.b;
    }
}

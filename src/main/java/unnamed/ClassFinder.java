/*
 * Finds a class descriptor by taking the package from the class id and asking each package
 * fragment of the module for that class in turn. It returns the first non-null answer, or null
 * when no fragment has the class. Fragments that are not ModuleFragment instances are skipped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 类查找器
 */
public final class ClassFinder implements ClassResolver {
    @NotNull
    public final ItemVisitor moduleDescriptor;

    public ClassFinder(@NotNull ItemVisitor moduleDescriptor) {
        this.moduleDescriptor = moduleDescriptor;
    }

    @Override
    @Nullable
    public final ClassDescriptor findClass(@NotNull BizTag classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        FqName packageFqName = classId.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageFqName, "getPackageFqName(...)");

        // The fragments must come back as an ArrayList, because the result is cast to that type.
        for(ModuleElement moduleFragment : (ArrayList<ModuleElement>)SolarLogger.getPackageFragments(this.moduleDescriptor, packageFqName)){
            if(moduleFragment instanceof ModuleFragment) {
                ClassDescriptor classDescriptor = ((ModuleFragment)moduleFragment).getClassResolver().findClass(classId);
                if (classDescriptor != null) {
                    return classDescriptor;
                }
            }
        }
        return null;
    }
}

/*
 * Kotlin constant-value wrapper for a long: it boxes the number for the superclass, reports the
 * built-in Long type of a given module, and prints as source-like text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

import org.jetbrains.annotations.NotNull;

public final class LongValue extends ConstantValue {
    public LongValue(long j) {
        super(Long.valueOf(j));
    }

    @Override
    public final ByteType getType(ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        KotlinBuiltIns k = moduleDescriptor.getBuiltIns();
        // getClass() here works only as a null check and throws if the module has no built-ins.
        k.getClass();
        return k.s(PrimitiveType.LONG);
    }

    @Override
    @NotNull
    public final String toString() {
        // A value of 42 prints as "42.toLong()".
        return ((Number) value).longValue() + ".toLong()";
    }
}

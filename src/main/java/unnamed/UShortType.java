/*
 * Constant value wrapping a short. It resolves its type by looking up a class in the given module,
 * and falls back to an error type of kind NOT_FOUND_UNSIGNED_TYPE named UShort when the lookup or
 * its default type is null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

import org.jetbrains.annotations.NotNull;

public final class UShortType extends do1 {
    public UShortType(short value) {
        super(value);
    }

    @Override
    @NotNull
    public ByteType getType(@NotNull ub2 module) {
        cp1.f(module, "module");
        ContainingClass it1 = FindClassInModuleKt.a(module, kotlin.reflect.jvm.internal.impl.builtins.f.a.S);
        mq3 mr = it1 != null ? it1.getDefaultType() : null;
        return mr == null ? ErrorTypes.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, new String[]{"UShort"}) : mr;
    }

    @Override
    @NotNull
    public String toString() {
        // The stored value is read as a Number and widened to int, so (short) -1 prints as
        // -1.toUShort().
        return ((Number) this.value).intValue() + ".toUShort()";
    }
}

/*
 * Wraps a byte as a constant value by boxing it for the superclass, resolves its type to the
 * module's built-in BYTE primitive, and renders it in Kotlin source form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

import org.jetbrains.annotations.NotNull;

public final class ConstantByte extends ConstantValue {
    public ConstantByte(byte b) {
        super(Byte.valueOf(b));
    }

    @Override
    public final ByteType getType(ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        kotlin.reflect.jvm.internal.impl.builtins.d builtIns = moduleDescriptor.getBuiltIns();
        // Calling getClass() throws NullPointerException if getBuiltIns returned null, so s is
        // never called on a null receiver.
        builtIns.getClass();
        return builtIns.s(PrimitiveType.BYTE);
    }

    @Override
    @NotNull
    public final String toString() {
        // intValue keeps the sign, so a stored -3 renders as "-3.toByte()".
        return ((Number) value).intValue() + ".toByte()";
    }
}

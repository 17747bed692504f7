/*
 * Constant value node that holds a float. Its type resolves through the module's built-ins for the
 * FLOAT primitive, and its text renders in Kotlin source form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

import org.jetbrains.annotations.NotNull;

public final class FloatLiteralExpression extends ValueRef<Float> {
    public FloatLiteralExpression(float f) {
        super(Float.valueOf(f));
    }

    @Override
    public final TypeRef getType(ModuleInfo moduleInfo) {
        Intrinsics.checkNotNullParameter(moduleInfo, "module");
        return moduleInfo.getBuiltIns().s(PrimitiveType.FLOAT);
    }

    @Override
    @NotNull
    public final String toString() {
        // For 2.5f this yields "2.5.toFloat()".
        return ((Number) this.value).floatValue() + ".toFloat()";
    }
}

/*
 * Describes one parameter of a function: its index, whether it declares a default value, its
 * vararg element type, and its crossinline and noinline flags. getOriginal and copy both return a
 * FunctionParameterDescriptor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionParameterDescriptor extends Parameter, ValueExpression {
    boolean isCrossinline();

    @NotNull
    FunctionParameterDescriptor getOriginal();

    @NotNull
    kotlin.reflect.jvm.internal.impl.descriptors.a getContainingDeclaration();

    int getIndex();

    boolean declaresDefaultValue();

    @NotNull
    FunctionParameterDescriptor copy(@NotNull kotlin.reflect.jvm.internal.impl.builtins.functions.d owner, @NotNull Identifier identifier, int i);

    boolean isNoinline();

    @Nullable
    ByteType getVarargElementType();
}

/*
 * A ValueHolder whose getValue never returns null and whose substitute applies a TypeSubstitutor
 * and may return null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeSubstitutableValue extends ValueHolder {
    @NotNull
    ParameterValue getValue();

    @Nullable
    SubstitutedDescriptor substitute(@NotNull TypeSubstitutor typeSubstitutor);
}

/*
 * Implementations return a T, bounded by r60, for a given TypeSubstitutor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;

public interface pv3<T extends r60> {
    @NotNull
    T b(@NotNull TypeSubstitutor substitutor);
}

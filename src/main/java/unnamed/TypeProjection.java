/*
 * Kotlin reflection contract for a type argument, giving its variance, its type and its nullable
 * marking, plus a refine step that returns a projection adjusted by a KotlinTypeRefiner.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import org.jetbrains.annotations.NotNull;

public interface TypeProjection extends TypeArgumentMarker {
    boolean isMarkedNullable();

    @NotNull
    Variance getVariance();

    @NotNull
    TypeProjection refine(@NotNull KotlinTypeRefiner kotlinTypeRefiner);

    @NotNull
    ByteType getType();
}

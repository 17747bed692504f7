/*
 * Holds the type that kotlinBuiltIns.o() returned at construction and exposes it through getType.
 * The variance is always OUT_VARIANCE and a() always returns true. Refining with any
 * KotlinTypeRefiner returns this same instance, so the held type never changes after construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import org.jetbrains.annotations.NotNull;

public final class pt3 extends m24 {
    @NotNull
    public final mq3 a;

    public pt3(@NotNull KotlinBuiltIns kotlinBuiltIns) {
        super();
        Intrinsics.checkNotNullParameter(kotlinBuiltIns, "kotlinBuiltIns");
        this.a = kotlinBuiltIns.o();
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    @NotNull
    public final Variance b() {
        return Variance.OUT_VARIANCE;
    }

    @Override
    @NotNull
    public final l24 c(@NotNull KotlinTypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        // The refiner is only null-checked; refinement returns the receiver unchanged.
        return this;
    }

    @Override
    @NotNull
    public final wv1 getType() {
        return this.a;
    }
}

/*
 * Combines two o instances so that callers see them as one chain. The boolean queries are true
 * when either part reports true. c and f run the first part and feed its output to the second,
 * while d uses the second only as a fallback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.o;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompositeTypeSubstitution extends o {

    @NotNull
    public final o first;
    @NotNull
    public final o second;
    public static final int STABLE = 0;
    public CompositeTypeSubstitution(@NotNull o first, @NotNull o second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean a() {
        return (this.first.a() || this.second.a());
    }

    @Override
    public final boolean b() {
        return (this.first.b() || this.second.b());
    }

    @Override
    @NotNull
    public final AnnotationCollection c(@NotNull AnnotationCollection annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        // Order matters: the second sees annotations already rewritten by the first, so swapping
        // the fields changes the result.
        return this.second.c(this.first.c(annotations));
    }

    // The first substitution wins; the second is only asked when the first has no projection.
    @Override
    @Nullable
    public final TypeProjection d(@NotNull ByteType key) {
        var projection = this.first.d(key);
        if (projection == null) {
            projection = this.second.d(key);
        }
        return projection;
    }

    @Override
    @NotNull
    public final ByteType f(@NotNull ByteType topLevelType, @NotNull Variance position) {
        Intrinsics.checkNotNullParameter(topLevelType, "topLevelType");
        Intrinsics.checkNotNullParameter(position, "position");
        // Both steps get the same position; only the type is threaded through from the first to
        // the second.
        return this.second.f(this.first.f(topLevelType, position), position);
    }
}

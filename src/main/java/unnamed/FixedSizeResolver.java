/*
 * Size resolver that always yields the size given at construction. Two resolvers are equal when
 * their sizes are equal, and the hash comes from the size, so the two stay consistent.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
public final class FixedSizeResolver implements SizeResolver {

    @NotNull
    public final coil.size.c size;

    public FixedSizeResolver(@NotNull coil.size.c size) {
        this.size = size;
    }

    @Override
    @Nullable
    public final Object getSize(@NotNull CoroutineContinuation<? super coil.size.c> continuation) {
        // Returns the size directly without suspending, so the continuation is never used.
        return this.size;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof FixedSizeResolver) && Intrinsics.areEqual(this.size, ((FixedSizeResolver) obj).size);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.size.hashCode();
    }
}

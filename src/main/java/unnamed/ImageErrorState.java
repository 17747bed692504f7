/*
 * Immutable image-load error result that holds the request, the optional error drawable and the
 * failure cause. createRequest gives back the stored request, and equality covers all three
 * fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageErrorState extends ImageRequestProvider {
    @Nullable
    public final Drawable drawable;
    @NotNull
    public final coil.request.a request;
    @NotNull
    public final Throwable throwable;

    public ImageErrorState(@Nullable Drawable drawable, @NotNull coil.request.a request, @NotNull Throwable throwable) {
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    @NotNull
    public coil.request.a createRequest() {
        return this.request;
    }

    /**
     * Two states are equal only when each of the three field pairs passes cp1.a.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageErrorState)) {
            return false;
        }
        ImageErrorState imageErrorState = (ImageErrorState) obj;
        if (!cp1.a(this.drawable, imageErrorState.drawable) || !cp1.a(this.request, imageErrorState.request) || !cp1.a(this.throwable, imageErrorState.throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Drawable drawable = this.drawable;
        return this.throwable.hashCode() + ((this.request.hashCode() + ((drawable == null ? 0 : drawable.hashCode()) * 31)) * 31);
    }
}

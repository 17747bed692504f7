/*
 * Immutable banner item for a sale tab: an optional image URL plus click and exposure callbacks.
 * Equality, hashing and toString cover all three fields, including the callbacks themselves.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class SaleTabBannerItem {

    /**
     * May be null; equals and hashCode treat a null url as a value in its own right.
     */
    @Nullable
    public final String imageUrl;
    @NotNull
    public final Function0<Unit> onClick;
    @NotNull
    public final Function0<Unit> onExpose;

    /** An item that does nothing on click or exposure, e.g. the placeholder shown without banners. */
    public SaleTabBannerItem(@Nullable String imageUrl) {
        // Fills both callbacks with lambdas that do nothing and return Unit.
        this(imageUrl, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
    }

    public SaleTabBannerItem(@Nullable String imageUrl, @NotNull Function0<Unit> onClick, @NotNull Function0<Unit> onExpose) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onExpose, "onExpose");
        this.imageUrl = imageUrl;
        this.onClick = onClick;
        this.onExpose = onExpose;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleTabBannerItem)) {
            return false;
        }
        SaleTabBannerItem saleTabBannerItem = (SaleTabBannerItem) obj;
        if (!Intrinsics.areEqual(this.imageUrl, saleTabBannerItem.imageUrl) || !Intrinsics.areEqual(this.onClick, saleTabBannerItem.onClick) || !Intrinsics.areEqual(this.onExpose, saleTabBannerItem.onExpose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String imageUrl = this.imageUrl;
        return this.onExpose.hashCode() + ((this.onClick.hashCode() + ((imageUrl == null ? 0 : imageUrl.hashCode()) * 31)) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "SaleTabBannerItem(imageUrl=" + this.imageUrl + ", onClick=" + this.onClick + ", onExpose=" + this.onExpose + ')';
    }
}

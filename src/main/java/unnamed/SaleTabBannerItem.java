package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class SaleTabBannerItem {

    @Nullable
    public final String imageUrl;
    @NotNull
    public final Function0<f44> onClick;
    @NotNull
    public final Function0<f44> onExpose;

    public SaleTabBannerItem(@Nullable String imageUrl, @NotNull Function0<f44> onClick, @NotNull Function0<f44> onExpose) {
        cp1.f(onClick, "onClick");
        cp1.f(onExpose, "onExpose");
        this.imageUrl = imageUrl;
        this.onClick = onClick;
        this.onExpose = onExpose;
    }

    /**
     * Compares all three fields, so two items with the same image but different callback instances
     * are unequal.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleTabBannerItem)) {
            return false;
        }
        SaleTabBannerItem saleTabBannerItem = (SaleTabBannerItem) obj;
        if (!cp1.a(this.imageUrl, saleTabBannerItem.imageUrl) || !cp1.a(this.onClick, saleTabBannerItem.onClick) || !cp1.a(this.onExpose, saleTabBannerItem.onExpose)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same fields as equals and must change with it. With a null imageUrl the result is
     * onExpose.hashCode() + 31 * onClick.hashCode().
     */
    @Override
    public final int hashCode() {
        String str = this.imageUrl;
        return this.onExpose.hashCode() + ((this.onClick.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "SaleTabBannerItem(imageUrl=" + this.imageUrl + ", onClick=" + this.onClick + ", onExpose=" + this.onExpose + ')';
    }
}

package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
@StabilityInferred(parameters = 1)
public final class ZButtonComposeStyle {
    public final long textColor;
    @NotNull
    public final Brush solidColor;
    public final long borderColor;
    public final long disabledTextColor;
    @NotNull
    public final SolidColor disabledSolidColor;
    public final long disabledBorderColor;
    public final long shadowColor;

    public ZButtonComposeStyle(long textColor, Brush solidColor, long borderColor, long disabledTextColor,
            SolidColor disabledSolidColor, long disabledBorderColor, long shadowColor) {
        Intrinsics.checkNotNullParameter(solidColor, "solidColor");
        this.textColor = textColor;
        this.solidColor = solidColor;
        this.borderColor = borderColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledSolidColor = disabledSolidColor;
        this.disabledBorderColor = disabledBorderColor;
        this.shadowColor = shadowColor;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ZButtonComposeStyle)) {
            return false;
        }
        ZButtonComposeStyle other = (ZButtonComposeStyle) o;
        long otherTextColor = other.textColor;
        // Packed colors are compared through Color.equals_impl0 on their raw long values.
        if (!Color.equals_impl0(this.textColor, otherTextColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(solidColor, other.solidColor)) {
            return false;
        }
        if (!Color.equals_impl0(borderColor, other.borderColor)) {
            return false;
        }
        if (!Color.equals_impl0(disabledTextColor, other.disabledTextColor)) {
            return false;
        }
        // disabledSolidColor is dereferenced directly, so it must be non-null as declared. The
        // other object field goes through areEqual.
        if (!disabledSolidColor.equals(other.disabledSolidColor)) {
            return false;
        }
        if (!Color.equals_impl0(disabledBorderColor, other.disabledBorderColor)) {
            return false;
        }
        if (!Color.equals_impl0(shadowColor, other.shadowColor)) {
            return false;
        }
        return true;
    }

    /**
     * Fields fold in the same order equals checks them, from textColor to shadowColor. A field
     * added to equals has to be added here too, or equal styles could hash differently.
     */
    @Override
    public final int hashCode() {
        int i = Color.hashCode_impl(this.textColor) * 31;
        int i1 = (solidColor.hashCode() + i) * 31;
        int hash = ColorHashCombiner.withColor(borderColor, i1, 31);
        int hash1 = ColorHashCombiner.withColor(disabledTextColor, hash, 31);
        int i2 = (disabledSolidColor.hashCode() + hash1) * 31;
        int hash2 = ColorHashCombiner.withColor(disabledBorderColor, i2, 31);
        return Color.hashCode_impl(shadowColor) + hash2;
    }

    @Override
    @NotNull
    public final String toString() {
        // Each appendLabeledColor call writes a color followed by the label of the next field. The
        // value written right after it therefore belongs to that label.
        StringBuilder builder = new StringBuilder("ZButtonComposeStyle(textColor=");
        ToStringHelper2.appendLabeledColor(textColor, ", solidColor=", builder);
        builder.append(solidColor);
        builder.append(", borderColor=");
        ToStringHelper2.appendLabeledColor(borderColor, ", disabledTextColor=", builder);
        ToStringHelper2.appendLabeledColor(disabledTextColor, ", disabledSolidColor=", builder);
        builder.append(disabledSolidColor);
        builder.append(", disabledBorderColor=");
        ToStringHelper2.appendLabeledColor(disabledBorderColor, ", shadowColor=", builder);
        // shadowColor is the last field, so it is appended directly, followed by the closing
        // parenthesis.
        return builder.append((Object) Color.toString_impl(shadowColor)).append(')').toString();
    }
}

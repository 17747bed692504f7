/*
 * Immutable color set for a Compose button: text, fill brush and border for the enabled and
 * disabled states, plus mask and shadow colors. Four shared presets are built once at class load.
 * DEFAULT_COLORS and SECONDARY_COLORS come from the theme current at that moment, and
 * INVERTED_COLORS and DISABLED_COLORS from ButtonColorPalette.Defaults with white fills. Colors
 * are packed long values compared with Color.equals_impl0, while the fill brushes use their own
 * equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Immutable;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;

import com.vallenix.android.zebraenglish.compose.ui.theme.ComposeThemeManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Immutable
public final class ZButtonColors {

    /**
     * Static finals read the theme only once, so a later theme change does not alter this preset;
     * its mask is black.
     */
    @NotNull
    public static final ZButtonColors DEFAULT_COLORS = new ZButtonColors(ComposeThemeManager.getCurrentTheme().getZButtonComposeTheme().getDefaultColors().textColor, ComposeThemeManager.getCurrentTheme().getZButtonComposeTheme().getDefaultColors().solidColor, ComposeThemeManager.getCurrentTheme().getZButtonComposeTheme().getDefaultColors().borderColor, ComposeThemeManager.getCurrentTheme().getZButtonComposeTheme().getDefaultColors().disabledTextColor, ComposeThemeManager.getCurrentTheme().getZButtonComposeTheme().getDefaultColors().disabledSolidColor, ComposeThemeManager.getCurrentTheme().getZButtonComposeTheme().getDefaultColors().disabledBorderColor, Color.Companion.getBlack_0d7_KjU(), ComposeThemeManager.getCurrentTheme().getZButtonComposeTheme().getDefaultColors().shadowColor);

    @NotNull
    public static final ZButtonColors INVERTED_COLORS;

    /**
     * Built the same way as DEFAULT_COLORS but from the secondary theme colors, with the palette's
     * default mask color.
     */
    @NotNull
    public static final ZButtonColors SECONDARY_COLORS = new ZButtonColors(ComposeThemeManager.getCurrentTheme().getZButtonComposeTheme().getSecondaryColors().textColor, ComposeThemeManager.getCurrentTheme().getZButtonComposeTheme().getSecondaryColors().solidColor, ComposeThemeManager.getCurrentTheme().getZButtonComposeTheme().getSecondaryColors().borderColor, ComposeThemeManager.getCurrentTheme().getZButtonComposeTheme().getSecondaryColors().disabledTextColor, ComposeThemeManager.getCurrentTheme().getZButtonComposeTheme().getSecondaryColors().disabledSolidColor, ComposeThemeManager.getCurrentTheme().getZButtonComposeTheme().getSecondaryColors().disabledBorderColor, ButtonColorPalette.Defaults.maskColor, ComposeThemeManager.getCurrentTheme().getZButtonComposeTheme().getSecondaryColors().shadowColor);

    @NotNull
    public static final ZButtonColors DISABLED_COLORS;
    public final long borderColor;

    @NotNull
    public final Brush disabledSolidColor;
    public final long disabledTextColor;
    /**
     * Preset values: black for DEFAULT and INVERTED, the palette mask for SECONDARY, the palette
     * color for DISABLED.
     */
    public final long maskColor;
    public final long shadowColor;

    @NotNull
    public final Brush solidColor;
    public final long textColor;
    public final long disabledBorderColor;

    static {
        // Runs after the field initializers above, in textual order, so DEFAULT_COLORS and
        // SECONDARY_COLORS already exist here.
        Color.Companion companion = Color.Companion;
        long disabledColor = ButtonColorPalette.Defaults.disabledColor;
        // Uses the seven-argument constructor, so the shadow is transparent; disabled text and
        // border share the palette's disabled color.
        INVERTED_COLORS = new ZButtonColors(ButtonColorPalette.Defaults.textColor, new SolidColor(companion.getWhite_0d7_KjU(), null), ButtonColorPalette.Defaults.borderColor, disabledColor, new SolidColor(companion.getWhite_0d7_KjU(), null), disabledColor, companion.getBlack_0d7_KjU());
        long color = ButtonColorPalette.Defaults.color;
        // One palette color serves as text, border and mask, with white fills for both states and
        // a transparent shadow.
        DISABLED_COLORS = new ZButtonColors(color, new SolidColor(companion.getWhite_0d7_KjU(), null), color, disabledColor, new SolidColor(companion.getWhite_0d7_KjU(), null), disabledColor, color);
    }

    /**
     * Only the two brushes are null-checked; the color fields are primitive longs and cannot be
     * null.
     */
    public ZButtonColors(long textColor, Brush solidColor, long borderColor, long disabledTextColor, Brush disabledSolidColor, long disabledBorderColor, long maskColor, long shadowColor) {
        Intrinsics.checkNotNullParameter(solidColor, "solidColor");
        Intrinsics.checkNotNullParameter(disabledSolidColor, "disabledSolidColor");
        this.textColor = textColor;
        this.solidColor = solidColor;
        this.borderColor = borderColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledSolidColor = disabledSolidColor;
        this.disabledBorderColor = disabledBorderColor;
        this.maskColor = maskColor;
        this.shadowColor = shadowColor;
    }

    /**
     * Takes SolidColor fills and defaults shadowColor to transparent.
     */
    public ZButtonColors(long textColor, SolidColor solidColor, long borderColor, long disabledTextColor, SolidColor disabledSolidColor, long disabledBorderColor, long maskColor) {
        this(textColor, solidColor, borderColor, disabledTextColor, disabledSolidColor, disabledBorderColor, maskColor, Color.Companion.getTransparent_0d7_KjU());
    }

    /**
     * Compares all eight fields, with the brushes compared through their own equals.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZButtonColors)) {
            return false;
        }
        ZButtonColors other = (ZButtonColors) obj;
        if (!Color.equals_impl0(this.textColor, other.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.solidColor, other.solidColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.borderColor, other.borderColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.disabledTextColor, other.disabledTextColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disabledSolidColor, other.disabledSolidColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.disabledBorderColor, other.disabledBorderColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.maskColor, other.maskColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.shadowColor, other.shadowColor)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, using hashCode for the two brushes
     * and Color.hashCode_impl or ColorHash.combine for the colors, consistent with equals.
     */
    public int hashCode() {
        int hash = Color.hashCode_impl(this.textColor) * 31;
        hash = (this.solidColor.hashCode() + hash) * 31;
        hash = ColorHash.combine(this.borderColor, hash, 31);
        hash = ColorHash.combine(this.disabledTextColor, hash, 31);
        hash = (this.disabledSolidColor.hashCode() + hash) * 31;
        hash = ColorHash.combine(this.disabledBorderColor, hash, 31);
        hash = ColorHash.combine(this.maskColor, hash, 31);
        return Color.hashCode_impl(this.shadowColor) + hash;
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("ZButtonColors(textColor=");
        // Each appendColor call receives a color and the label of the next field, so the labels
        // run one step ahead of the values; the two brushes are appended directly after their
        // labels.
        ToStringHelper2.appendColor(this.textColor, ", solidColor=", builder);
        builder.append(this.solidColor);
        builder.append(", borderColor=");
        ToStringHelper2.appendColor(this.borderColor, ", disabledTextColor=", builder);
        ToStringHelper2.appendColor(this.disabledTextColor, ", disabledSolidColor=", builder);
        builder.append(this.disabledSolidColor);
        builder.append(", disabledBorderColor=");
        ToStringHelper2.appendColor(this.disabledBorderColor, ", maskColor=", builder);
        ToStringHelper2.appendColor(this.maskColor, ", shadowColor=", builder);
        // The last color has no following label, so it is formatted directly with
        // Color.toString_impl.
        builder.append((Object) Color.toString_impl(this.shadowColor));
        builder.append(')');
        return builder.toString();
    }
}

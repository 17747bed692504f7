/*
 * Immutable description of a shape fill that creates its drawing content on demand. It holds a
 * name, an enabled flag, a fill rule, an optional color and opacity, and a hidden flag.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

public final class ShapeFill implements ContentFactory {
    public final boolean fillEnabled;
    public final boolean hidden;
    public final String name;
    @Nullable
    public final qbColor color;
    public final Path.FillType fillType;
    @Nullable
    public final OpacityValue opacity;

    public ShapeFill(String str, boolean z, Path.FillType fillType2, @Nullable qbColor colorValue, @Nullable OpacityValue opacityValue, boolean z2) {
        this.name = str;
        this.fillEnabled = z;
        this.fillType = fillType2;
        this.color = colorValue;
        this.opacity = opacityValue;
        this.hidden = z2;
    }

    @Override
    public final ContentItem createContent(LottieAnimDrawable lottieDrawable, com.bramenia.lottie.model.layer.a layer) {
        // Each call makes a new content object tied to the given drawable and layer.
        return new ShapeFillContent(lottieDrawable, layer, this);
    }

    @Override
    public final String toString() {
        // Only fillEnabled is printed and the color label stays empty, giving for example
        // ShapeFill{color=, fillEnabled=true}.
        StringBuilder sb = new StringBuilder("ShapeFill{color=, fillEnabled=");
        sb.append(this.fillEnabled);
        sb.append('}');
        return sb.toString();
    }
}

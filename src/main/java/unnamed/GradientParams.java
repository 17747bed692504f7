/*
 * Mutable bundle of gradient drawing settings: a shader, colors, bounds, stop indices and a list
 * of stops, with no methods.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

public final class GradientParams {
    public GradientShader shader;
    @ColorInt
    public int fillColor;
    @ColorInt
    public int[] colors;
    public int right;
    public int stopIndex;
    public int stopCount;
    public boolean visible;
    public int left;
    public int top;
    public int bottom;
    public final ArrayList stops;

    public GradientParams() {
        this.colors = null;
        this.left = 0;
        this.top = 0;
        // The stops list is final and created once here, so it is never null and callers fill it
        // rather than replace it.
        this.stops = new ArrayList();
    }
}

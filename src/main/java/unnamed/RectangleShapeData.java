/*
 * Immutable description of a named rectangle shape with position, size and cornerRadius
 * animatables. toContent turns it into a RectangleDrawContent for a given host and layer and
 * passes this object along, so the drawing content reads these fields.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.layer.BaseLayer;

public final class RectangleShapeData implements ContentFactory2 {

    public final String name;

    public final AnimatedValue<PointF, PointF> position;
    public final ColorAnimatable size;
    public final ScalableAnimatable cornerRadius;

    public RectangleShapeData(String name, AnimatedValue<PointF, PointF> position, ColorAnimatable size, ScalableAnimatable cornerRadius) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
    }

    @Override // unnamed.ContentFactory2
    public DrawContent toContent(LottieHost host, BaseLayer layer) {
        return new RectangleDrawContent(host, layer, this);
    }

    @Override
    public String toString() {
        // Prints only position and size; name and cornerRadius are left out.
        return "RectangleShape{position=" + this.position + ", size=" + this.size + '}';
    }
}

/*
 * Immutable description of a rectangle shape: name, position, size, corner radius and a reversed
 * flag. createContent passes this object to RoundedRectContent, which draws from these fields.
 * toString prints only position and size.
 */
package unnamed;

import android.graphics.PointF;

public final class RectangleShape implements ContentFactory {
    public final String name;
    public final EntryMatcher<PointF, PointF> position;
    public final RadiusKeyframes cornerRadius;
    public final PointKeyframes size;
    public final boolean reversed;

    public RectangleShape(String name, EntryMatcher<PointF, PointF> position, PointKeyframes size, RadiusKeyframes cornerRadius, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.reversed = reversed;
    }

    @Override // unnamed.ContentFactory
    public final Layer createContent(DrawableHost drawableHost, com.bramenia.lottie.model.layer.a layer) {
        return new RoundedRectContent(drawableHost, layer, this);
    }

    @Override
    public final String toString() {
        return "RectangleShape{position=" + position + ", size=" + size + '}';
    }
}

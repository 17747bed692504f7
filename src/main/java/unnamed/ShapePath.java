/*
 * Holds a shape's name, index and path keyframe data. As a ContentFactory2 it creates ShapeContent
 * for a Lottie drawable and layer, passing itself along, and toString prints the name and index.
 */
package unnamed;

public final class ShapePath implements ContentFactory2 {
    public final int index;
    public final String name;

    public final PathKeyframe2 data;

    public ShapePath(String str, int i, PathKeyframe2 animatableShapeValue) {
        this.name = str;
        this.index = i;
        this.data = animatableShapeValue;
    }

    @Override // unnamed.ContentFactory2
    public final Content createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a layer) {
        // A new ShapeContent is made on each call; this object is shared by every content it
        // creates.
        return new ShapeContent(lottieDrawable, layer, this);
    }

    @Override // java.lang.Object
    public final String toString() {
        return ToStringHelper.formatIndex(new StringBuilder("ShapePath{name=").append(this.name).append(", index="), this.index, '}');
    }
}

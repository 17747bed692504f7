package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ShapeStroke;

/**
 * A stroke whose paint color follows a color animation, with an optional color filter supplied
 * through a value callback.
 */
public final class ShapeStrokeContent extends BaseStrokeContent {
    public final com.airbnb.lottie.model.layer.a baseLayer;

    @Nullable
    public ConstantValueKeyframe colorFilterAnimation;
    public final IntegerKeyframeAnimation3 colorAnimation;
    public final String name;

    public ShapeStrokeContent(CompositionDrawable drawable, com.airbnb.lottie.model.layer.a layer, ShapeStroke stroke) {
        super(drawable, layer, stroke.g.toPaintCap(), stroke.h.toPaintJoin(), stroke.i, stroke.e, stroke.f, stroke.c, stroke.b);
        this.baseLayer = layer;
        this.name = stroke.a_5;
        BaseKeyframeAnimation2<Integer, Integer> animation = stroke.d.a();
        this.colorAnimation = (IntegerKeyframeAnimation3) animation;
        // The listener registration makes color changes notify this content.
        animation.addUpdateListener(this);
        layer.a(animation);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int alpha) {
        Paint paint = this.paint;
        // The color is read fresh on every draw and must be set before the base class draws with
        // the paint.
        paint.setColor(this.colorAnimation.getValue().intValue());
        ConstantValueKeyframe filterAnimation = this.colorFilterAnimation;
        // Without a filter animation the paint's color filter is left as it is.
        if (filterAnimation != null) {
            paint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        super.draw(canvas, matrix, alpha);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void addValueCallback(ColorFilter property, @Nullable ValueCallback3 callback) {
        super.addValueCallback(property, callback);
        PointF point = AnimationProperties.POINT;
        // property key of the stroke color
        Integer strokeColor = 2;
        BaseKeyframeAnimation2 animation = this.colorAnimation;
        // This is a reference comparison. Autoboxed 2 comes from the Integer cache, so it matches
        // only a property that is that same boxed instance.
        if ((Object) property == strokeColor) {
            animation.valueCallback = callback;
            return;
        }
        if (property == AnimationProperties.COLOR_FILTER) {
            // Each call replaces any earlier filter animation.
            ConstantValueKeyframe filterAnimation = new ConstantValueKeyframe(callback);
            this.colorFilterAnimation = filterAnimation;
            filterAnimation.addUpdateListener(this);
            this.baseLayer.a(animation);
        }
    }
}

/*
 * Builds an animated ellipse outline for a Lottie-style layer. The constructor registers the
 * position and size keyframe animations with the layer and listens to both. Any change calls
 * onValueChanged, which marks the cached path for rebuild and asks the drawable to redraw. getPath
 * draws four cubic Bezier quarters around the origin, shifts them by the animated position, and
 * applies an optional simultaneous trim path picked up in setContents.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent2 implements PathContent2, BaseKeyframeAnimation2.AnimationListener, KeyPathElementContent2 {

    public final Path path = new Path();

    public final String name;

    public final LottieDrawable2 drawableCallback;

    public final PointKeyframeAnimation2 positionAnimation;

    public final BaseKeyframeAnimation2<?, PointF> sizeAnimation;

    @Nullable
    public TrimPathContent2 trimPathContent;
    /**
     * True means path already holds the current outline; getPath sets it after a rebuild and
     * onValueChanged clears it.
     */
    public boolean pathDirty;

    /**
     * The shape data, read only for its reversed flag, which picks the drawing direction.
     */
    public final CircleShape2 trimPathData;

    public EllipseContent2(LottieDrawable2 drawableCallback, BaseLayer layer, CircleShape2 ellipse) {
        this.name = ellipse.name;
        this.drawableCallback = drawableCallback;
        BaseKeyframeAnimation2<PointF, PointF> positionKeyframes = ellipse.position.createAnimation();
        this.positionAnimation = (PointKeyframeAnimation2) positionKeyframes;
        BaseKeyframeAnimation2<?, PointF> sizeKeyframes = ellipse.size.createAnimation();
        this.sizeAnimation = sizeKeyframes;
        this.trimPathData = ellipse;
        layer.addAnimation(positionKeyframes);
        layer.addAnimation(sizeKeyframes);
        positionKeyframes.addUpdateListener(this);
        sizeKeyframes.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // Clearing the flag forces the next getPath to rebuild from the latest keyframe values.
        this.pathDirty = false;
        this.drawableCallback.invalidateSelf();
    }

    @Override
    public void setContents(List<Content2> contentsBefore, List<Content2> contentsAfter) {
        int index = 0;
        while (index < contentsBefore.size()) {
            Content2 content = contentsBefore.get(index);
            // Only trim paths of type Simultaneously apply to this shape. Each match gets this
            // object as a listener, and when several precede it the last one becomes
            // trimPathContent.
            if ((content instanceof TrimPathContent2) && ((TrimPathContent2) content).type == ShapeTrimPath.Type.Simultaneously) {
                this.trimPathContent = (TrimPathContent2) content;
                TrimPathContent2 trimPath = (TrimPathContent2) content;
                trimPath.addListener(this);
            }
            index++;
        }
    }

    @Override
    public void resolveKeyPath(KeyPath2 keyPath, int depth, ArrayList accumulator, KeyPath2 currentPartialKeyPath) {
        CommonUtils2.collectMatching(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void addValueCallback(ColorFilter property, @Nullable LottieValueCallback2 callback) {
        // Properties are matched by identity; any property other than POSITION or SIZE is ignored,
        // and a null callback is stored as given.
        if (property == LottieProperty2.POSITION) {
            this.positionAnimation.valueCallback = callback;
        } else if (property == LottieProperty2.SIZE) {
            this.sizeAnimation.valueCallback = callback;
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.pathDirty) {
            return this.path;
        }
        this.path.reset();
        // Example: size (100, 60) gives half sizes 50 and 30 and control offsets of about 27.6 and
        // 16.6.
        PointF size = this.sizeAnimation.getValue();
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // Bezier control-point factor that approximates a quarter ellipse
        float controlX = 0.55228f * halfWidth;
        float controlY = 0.55228f * halfHeight;
        this.path.reset();
        // Both directions start at the top point. Reversed goes top, left, bottom, right, while
        // the default goes top, right, bottom, left, which on a y-down canvas is clockwise.
        if (this.trimPathData.reversed) {
            this.path.moveTo(0.0f, -halfHeight);
            this.path.cubicTo(0.0f - controlX, -halfHeight, -halfWidth, 0.0f - controlY, -halfWidth, 0.0f);
            this.path.cubicTo(-halfWidth, 0.0f + controlY, 0.0f - controlX, halfHeight, 0.0f, halfHeight);
            this.path.cubicTo(0.0f + controlX, halfHeight, halfWidth, 0.0f + controlY, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, 0.0f - controlY, 0.0f + controlX, -halfHeight, 0.0f, -halfHeight);
        } else {
            this.path.moveTo(0.0f, -halfHeight);
            this.path.cubicTo(0.0f + controlX, -halfHeight, halfWidth, 0.0f - controlY, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, 0.0f + controlY, 0.0f + controlX, halfHeight, 0.0f, halfHeight);
            this.path.cubicTo(0.0f - controlX, halfHeight, -halfWidth, 0.0f + controlY, -halfWidth, 0.0f);
            this.path.cubicTo(-halfWidth, 0.0f - controlY, 0.0f - controlX, -halfHeight, 0.0f, -halfHeight);
        }
        // The ellipse is built centred on the origin, so the offset moves its centre to the
        // animated position.
        PointF offset = (PointF) this.positionAnimation.getValue();
        this.path.offset(offset.x, offset.y);
        this.path.close();
        ScreenDensity.applyTrimPath(this.path, this.trimPathContent);
        this.pathDirty = true;
        return this.path;
    }
}

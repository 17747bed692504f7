/*
 * Builds an ellipse outline as a Path from two animated values, a size and a center position, and
 * caches it until something changes. The constructor hands both animations to the layer and
 * listens to them, and setContents also listens to each simultaneous trim path. Any change arrives
 * in onValueChanged, which drops the cached path and invalidates the drawable. The next getPath
 * then rebuilds the outline, moves it to the position and trims it.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.bramenia.lottie.model.content.ShapeTrimPath;
import com.bramenia.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Path content that draws an ellipse.
 */
public final class EllipseContent implements PathContent, AnimationCallbacks.AnimationListener, FilterItem {
    public final String name;
    public final CompositionDrawable lottieDrawable;
    public final AnimationCallbacks<?, PointF> positionAnimation;
    public final PointAnimation sizeAnimation;
    public final EllipseShape ellipseShape;
    public final Path path = new Path();
    public final TrimPathGroup trimPathContents = new TrimPathGroup();
    /**
     * True means path holds the current outline and getPath returns it as is. onValueChanged
     * clears the flag to force a rebuild.
     */
    public boolean pathDirty;

    public EllipseContent(CompositionDrawable lottieDrawable, BaseLayer layer, EllipseShape ellipseShape) {
        name = ellipseShape.name;
        this.lottieDrawable = lottieDrawable;
        sizeAnimation = (PointAnimation) ellipseShape.size.createAnimation();
        positionAnimation = ellipseShape.position.createAnimation();
        this.ellipseShape = ellipseShape;

        layer.addAnimation(sizeAnimation);
        layer.addAnimation(positionAnimation);

        sizeAnimation.addUpdateListener(this);
        positionAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        pathDirty = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Layer> contentsBefore, List<Layer> contentsAfter) {
        // Only trim paths listed before this shape and of type SIMULTANEOUSLY are applied to it.
        // Other contents and other trim types are ignored.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Layer content = contentsBefore.get(i);
            if (content instanceof TrimPath) {
                TrimPath trimPath = (TrimPath) content;
                if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    ((ArrayList) trimPathContents.contents).add(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public void resolveKeyPath(
        FilterState currentPartialKeyPath, int depth, ArrayList accumulator,
        FilterState currentPartialKeyPathAccumulator) {
        PointUtils.addIfMatch(currentPartialKeyPath, depth, accumulator, currentPartialKeyPathAccumulator, this);
    }

    @Override
    public void addValueCallback(
        @Nullable ValueCallback2 callback, Object property) {
        // Properties are matched by identity. Any other property is ignored without error.
        if (property == AnimationProperties.ELLIPSE_SIZE) {
            sizeAnimation.setValueCallback(callback);
        } else if (property == AnimationProperties.POSITION) {
            positionAnimation.setValueCallback(callback);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathDirty) {
            return path;
        }

        path.reset();

        // A hidden shape caches an empty path, so nothing is drawn until a change clears the
        // cache.
        if (ellipseShape.hidden) {
            pathDirty = true;
            return path;
        }

        PointF size = (PointF) sizeAnimation.getValue();
        float w2 = size.x / 2f;
        float h2 = size.y / 2f;
        // 0.55228 is the usual ratio for cubic Bezier control points that approximate a quarter
        // ellipse. A 100 by 60 size gives w2 50, h2 30, and control offsets of about 27.6 and
        // 16.6.
        float magic = 0.55228f * w2;
        float magic2 = 0.55228f * h2;

        path.reset();
        // Both branches start at the top point. The normal order runs right, bottom, then left (y
        // grows downward), and reversed runs the other way, which changes where trims measure
        // along the path.
        if (ellipseShape.reversed) {
            path.moveTo(0, -h2);
            path.cubicTo(0 - magic, -h2, -w2, 0 - magic2, -w2, 0);
            path.cubicTo(-w2, 0 + magic2, 0 - magic, h2, 0, h2);
            path.cubicTo(0 + magic, h2, w2, 0 + magic2, w2, 0);
            path.cubicTo(w2, 0 - magic2, 0 + magic, -h2, 0, -h2);
        } else {
            path.moveTo(0, -h2);
            path.cubicTo(0 + magic, -h2, w2, 0 - magic2, w2, 0);
            path.cubicTo(w2, 0 + magic2, 0 + magic, h2, 0, h2);
            path.cubicTo(0 - magic, h2, -w2, 0 + magic2, -w2, 0);
            path.cubicTo(-w2, 0 - magic2, 0 - magic, -h2, 0, -h2);
        }

        PointF position = positionAnimation.getValue();
        // The curves are built around the origin, so this offset puts the ellipse's center at the
        // animated position.
        path.offset(position.x, position.y);

        path.close();

        trimPathContents.apply(path);
        pathDirty = true;
        return path;
    }
}

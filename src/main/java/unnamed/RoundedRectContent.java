/*
 * Builds the outline of an animated rounded rectangle for a vector animation layer from an
 * animated position, size and corner radius, and keeps the Path until one of them changes. Each
 * animation is registered with the layer and reports updates here, which marks the path stale and
 * invalidates the drawable so the next getPath call rebuilds it. Simultaneous trim paths found
 * among the earlier contents are applied to each rebuilt outline, and value callbacks can override
 * size, position or radius.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.bramenia.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public final class RoundedRectContent implements AnimationCallbacks.AnimationListener, FilterItem, ShapePathSource {
    public final String name;
    public final CompositionDrawable drawable;
    /**
     * Holds only the SIMULTANEOUSLY trim paths gathered by setContents; they are applied to each
     * rebuilt path.
     */
    public final TrimPathGroup trimPaths = new TrimPathGroup();

    public final AnimationCallbacks<?, PointF> position;
    public final SingleResult size;
    public final FloatAnimation cornerRadius;

    /**
     * False means the next getPath must rebuild; it starts false, so the first call always builds.
     */
    public boolean pathValid;
    public final Path path = new Path();
    /**
     * Scratch bounds, reused for each corner arc in getPath.
     */
    public final RectF rect = new RectF();
    public final boolean hidden;

    public RoundedRectContent(CompositionDrawable drawable, com.bramenia.lottie.model.layer.a target, RoundedRectSpec shape) {
        this.name = shape.name;
        this.hidden = shape.hidden;
        this.drawable = drawable;
        this.position = shape.position.createAnimation();
        this.size = (SingleResult) shape.size.createAnimation();
        this.cornerRadius = (FloatAnimation) shape.cornerRadius.createAnimation();
        target.a(this.position);
        target.a(this.size);
        target.a(this.cornerRadius);
        this.position.addUpdateListener(this);
        this.size.addUpdateListener(this);
        this.cornerRadius.addUpdateListener(this);
    }

    @Override
    public final void onAnimationUpdate() {
        // Only marks the cache stale; the rebuild waits until getPath is next called.
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<ShapeContent> contentsBefore, List<ShapeContent> contentsAfter) {
        // Only contentsBefore is scanned, and it is cast to ArrayList, so any other List type
        // throws here.
        ArrayList<ShapeContent> contents = (ArrayList) contentsBefore;
        for (int idx = 0; idx < contents.size(); idx++) {
            ShapeContent content = contents.get(idx);
            if (content instanceof TrimSegmentContent) {
                TrimSegmentContent trimPath = (TrimSegmentContent) content;
                // Other trim types are skipped; the listener is added so that changes to a trim
                // also mark this path stale.
                if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    ((ArrayList) this.trimPaths.contents).add(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public final void resolveKeyPath(KeyPathPattern keyPath, int depth, ArrayList accumulator, KeyPathPattern currentPartialKeyPath) {
        PointUtils.addIfMatch(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void addValueCallback(@Nullable ValueCallback2 callback, Object property) {
        // Properties are matched by identity; any other property is ignored.
        if (property == AnimatableProperties.SIZE) {
            this.size.setValueCallback(callback);
        } else if (property == AnimatableProperties.POSITION) {
            this.position.setValueCallback(callback);
        } else if (property == AnimatableProperties.CORNER_RADIUS) {
            this.cornerRadius.setValueCallback(callback);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape gives an empty path, which is still cached as valid.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        PointF size = (PointF) this.size.getValue();
        float halfWidth = size.x / 2.0F;
        float halfHeight = size.y / 2.0F;
        FloatAnimation cornerRadius = this.cornerRadius;
        float radius = cornerRadius == null ? 0.0F : cornerRadius.getFloatValue();
        // The radius is clamped to half the shorter side. Example: size 100x40 gives halves 50 and
        // 20, so a radius of 30 becomes 20 and the short sides are fully round.
        float maxRadius = Math.min(halfWidth, halfHeight);
        if (radius > maxRadius) {
            radius = maxRadius;
        }
        PointF center = this.position.getValue();
        // Tracing starts on the right edge, one radius below the top, and goes down the right
        // side, then left along the bottom, up the left side and right along the top. Example:
        // centre (0,0), size 100x40, radius 10 starts at (50,-10), and the first arc uses the box
        // (30,0,50,20).
        this.path.moveTo(center.x + halfWidth, (center.y - halfHeight) + radius);
        this.path.lineTo(center.x + halfWidth, (center.y + halfHeight) - radius);
        // With a radius of 0 no arcs are added, and the straight lines meet at sharp corners.
        if (radius > 0.0F) {
            this.rect.set((center.x + halfWidth) - (2.0F * radius), (center.y + halfHeight) - (2.0F * radius), center.x + halfWidth, center.y + halfHeight);
            this.path.arcTo(this.rect, 0.0F, 90.0F, false);
        }
        this.path.lineTo((center.x - halfWidth) + radius, center.y + halfHeight);
        if (radius > 0.0F) {
            this.rect.set(center.x - halfWidth, (center.y + halfHeight) - (2.0F * radius), (center.x - halfWidth) + (2.0F * radius), center.y + halfHeight);
            this.path.arcTo(this.rect, 90.0F, 90.0F, false);
        }
        this.path.lineTo(center.x - halfWidth, (center.y - halfHeight) + radius);
        if (radius > 0.0F) {
            this.rect.set(center.x - halfWidth, center.y - halfHeight, (center.x - halfWidth) + (2.0F * radius), (center.y - halfHeight) + (2.0F * radius));
            this.path.arcTo(this.rect, 180.0F, 90.0F, false);
        }
        this.path.lineTo((center.x + halfWidth) - radius, center.y - halfHeight);
        if (radius > 0.0F) {
            this.rect.set((center.x + halfWidth) - (2.0F * radius), center.y - halfHeight, center.x + halfWidth, (center.y - halfHeight) + (2.0F * radius));
            this.path.arcTo(this.rect, 270.0F, 90.0F, false);
        }
        this.path.close();
        // Trims are applied after the outline is closed, on every rebuild.
        this.trimPaths.apply(this.path);
        this.pathValid = true;
        return this.path;
    }
}

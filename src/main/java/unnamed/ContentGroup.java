/*
 * Groups drawable shape contents under an optional animated transform. The contents are either
 * converted from a shape group model or taken as a prepared list. Drawing, bounds, path building
 * and key path lookup each walk the contents and apply the group's transform matrix first;
 * drawing, bounds and path building go from the last element to the first. Path modifiers are
 * applied once during construction, and any change to the transform makes the host invalidate
 * itself through onValueChanged. The matrix, path and rect fields are scratch objects that every
 * call overwrites.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ContentGroup implements CanvasDrawable, PathContent, BaseKeyframeAnimation2.AnimationListener, KeyPathElement {
    /**
     * Contents in model order; item models that convert to null are left out.
     */
    public final ArrayList contents;
    public final DrawableHost drawable;
    public final String name;
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF rect = new RectF();

    /**
     * Filled lazily by getPathContents and never rebuilt afterwards, so later changes to contents
     * are not reflected in it.
     */
    @Nullable
    public ArrayList pathContents;

    /**
     * Null when the group has no transform model; each use of the field checks for null first.
     */
    @Nullable
    public TransformAnimation transform;

    public ContentGroup(DrawableHost drawableHost, com.airbnb.lottie.model.layer.a layer, ShapeGroupModel shapeGroup) {
        TransformModel transformModel = null;
        String name = shapeGroup.name;
        List list = shapeGroup.items;
        // Converts each item model into content and skips any model that returns null.
        ArrayList arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            Content content = ((ContentModel) list.get(i)).toContent(drawableHost, layer);
            if (content != null) {
                arrayList.add(content);
            }
        }
        // Picks the first transform model among the items; any later transform models are ignored.
        int i2 = 0;
        while (true) {
            if (i2 < list.size()) {
                ContentModel cm = (ContentModel) list.get(i2);
                if (cm instanceof TransformModel) {
                    transformModel = (TransformModel) cm;
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
        this.name = name;
        this.drawable = drawableHost;
        this.contents = arrayList;
        if (transformModel != null) {
            TransformAnimation transformAnimation = new TransformAnimation(transformModel);
            this.transform = transformAnimation;
            // The animation is attached to the layer and reports updates back to this group, which
            // then asks the host to redraw.
            transformAnimation.attachLayer(layer);
            this.transform.setUpdateListener(this);
        }
        // Collects path modifiers from last to first, then applies them in reverse of that order,
        // which is list order. Each modifier gets an iterator positioned at the end of the full
        // contents list.
        ArrayList arrayList2 = new ArrayList();
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            Content content2 = (Content) arrayList.get(size);
            if (content2 instanceof PathModifier) {
                arrayList2.add((PathModifier) content2);
            }
        }
        for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
            ((PathModifier) arrayList2.get(size2)).applyTo(arrayList.listIterator(arrayList.size()));
        }
    }

    /**
     * Uses the given contents list itself rather than a copy, and an optional transform model;
     * path modifiers are applied the same way as in the model-based constructor.
     */
    public ContentGroup(DrawableHost specialHandling, com.airbnb.lottie.model.layer.a layer, String name, ArrayList arrayList, @Nullable TransformModel transformModel) {
        this.name = name;
        this.drawable = specialHandling;
        this.contents = arrayList;
        if (transformModel != null) {
            TransformAnimation o = new TransformAnimation(transformModel);
            this.transform = o;
            o.attachLayer(layer);
            this.transform.setUpdateListener(this);
        }
        ArrayList arrayList2 = new ArrayList();
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            Content content = (Content) arrayList.get(size);
            if (content instanceof PathModifier) {
                arrayList2.add((PathModifier) content);
            }
        }
        for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
            ((PathModifier) arrayList2.get(size2)).applyTo(arrayList.listIterator(arrayList.size()));
        }
    }

    /**
     * On the first call, filters contents down to path contents in list order; later calls return
     * that same cached list.
     */
    public final List<PathContent> getPathContents() {
        if (this.pathContents == null) {
            this.pathContents = new ArrayList();
            for (int i = 0; i < this.contents.size(); i++) {
                Content content = (Content) this.contents.get(i);
                if (content instanceof PathContent) {
                    this.pathContents.add((PathContent) content);
                }
            }
        }
        return this.pathContents;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int baseAlpha) {
        // Copies the parent matrix into the scratch matrix so the caller's matrix is not changed,
        // then prepends the group transform.
        this.matrix.set(matrix);
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.preConcat(transformAnimation.getMatrix());
            // Opacity is a percentage. For example, opacity 50 with base alpha 200 gives 0.5 × 200
            // / 255 × 255 = 100, and the cast truncates any fraction.
            baseAlpha = (int) (((Integer) this.transform.opacity.getValue()).intValue() / 100.0f * baseAlpha / 255.0f * 255.0f);
        }
        // Drawing from last to first leaves earlier contents painted on top of later ones.
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Object obj = this.contents.get(size);
            if (obj instanceof CanvasDrawable) {
                ((CanvasDrawable) obj).draw(canvas, this.matrix, baseAlpha);
            }
        }
    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
        // Walks the children from last to first. Each child receives the incoming contents plus
        // the children already visited after it, and as its second list the children before it.
        // For example, with contents A, B, C and incoming X, at call time C gets X and A,B; B gets
        // X,C and A; A gets X,C,B and nothing.
        ArrayList arrayList = new ArrayList(list.size() + this.contents.size());
        arrayList.addAll(list);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content content = (Content) this.contents.get(size);
            content.setContents(arrayList, this.contents.subList(0, size));
            arrayList.add(content);
        }
    }

    @Override
    public final void transformBounds(RectF output, Matrix matrix) {
        this.matrix.set(matrix);
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.preConcat(transformAnimation.getMatrix());
        }
        // Clears the scratch rect that each child writes its bounds into. An empty output is
        // replaced by the first child's bounds, and after that output is widened to the union.
        this.rect.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content content = (Content) this.contents.get(size);
            if (content instanceof CanvasDrawable) {
                ((CanvasDrawable) content).transformBounds(this.rect, this.matrix);
                if (output.isEmpty()) {
                    output.set(this.rect);
                } else {
                    output.set(Math.min(output.left, this.rect.left), Math.min(output.top, this.rect.top), Math.max(output.right, this.rect.right), Math.max(output.bottom, this.rect.bottom));
                }
            }
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList arrayList, KeyPath currentPartialKeyPath) {
        // Does nothing unless the key path matches this group's name at the given depth.
        if (keyPath.matchesDepth(depth, this.name)) {
            // A group named __container adds no key and is never resolved itself, but its children
            // can still be searched.
            if (!"__container".equals(this.name)) {
                // copy of the partial key path, extended by this group's name
                KeyPath extendedKeyPath = new KeyPath(currentPartialKeyPath);
                extendedKeyPath.keys.add(this.name);
                if (keyPath.fullyMatches(depth, this.name)) {
                    // The resolved copy points at this group so that later value callbacks can
                    // reach it.
                    KeyPath resolvedKeyPath = new KeyPath(extendedKeyPath);
                    resolvedKeyPath.resolvedElement = this;
                    arrayList.add(resolvedKeyPath);
                }
                currentPartialKeyPath = extendedKeyPath;
            }
            if (keyPath.hasContinued(depth, this.name)) {
                // Children are searched at the depth the key path advances to, using the partial
                // path that includes this group's name.
                int incrementDepthBy = keyPath.incrementDepthBy(depth, this.name) + depth;
                for (int i = 0; i < this.contents.size(); i++) {
                    Content content = (Content) this.contents.get(i);
                    if (content instanceof KeyPathElement) {
                        ((KeyPathElement) content).resolveKeyPath(keyPath, incrementDepthBy, arrayList, currentPartialKeyPath);
                    }
                }
            }
        }
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, @Nullable ValueCallback3 valueCallback3) {
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            transformAnimation.addValueCallback(colorFilter, valueCallback3);
        }
    }

    @Override
    public final String getName() {
        throw null;
    }

    @Override
    public final Path getPath() {
        // Starts from identity and uses only the group's own transform, because no parent matrix
        // is given here.
        this.matrix.reset();
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.set(transformAnimation.getMatrix());
        }
        this.path.reset();
        // Each child path is added through the group matrix. The same path object is returned
        // every time, so the next call overwrites it.
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content content = (Content) this.contents.get(size);
            if (content instanceof PathContent) {
                this.path.addPath(((PathContent) content).getPath(), this.matrix);
            }
        }
        return this.path;
    }
}

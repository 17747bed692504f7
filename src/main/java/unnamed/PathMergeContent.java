/*
 * Merges the path contents that come before it in a shape list into one Path.
 * absorbPreviousContents moves those contents out of the caller's list into contents, nearest
 * first. getPath then either appends them all or, for the boolean modes, gathers the first into
 * firstPath and the rest into remainderPath and joins the two with Path.op. The three Path fields
 * are reset and reused, so each getPath call overwrites the Path returned by the one before.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Path;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Path.op and Path.Op exist only from API 19, which this annotation marks.
 */
@TargetApi(19)
public final class PathMergeContent implements PathContent, GreedyContent {
    public final ArrayList<PathContent> contents = new ArrayList<>();

    public final MergePaths mergePaths;
    public final Path firstPath = new Path();
    public final Path remainderPath = new Path();
    public final Path path = new Path();

    public PathMergeContent(MergePaths mergePaths) {
        this.mergePaths = mergePaths;
    }

    @Override
    public final void absorbPreviousContents(ListIterator<Content> iterator) {
        // Move the iterator back past this content.
        while (iterator.hasPrevious() && iterator.previous() != this) {
        }
        // After the first loop the cursor sits just before this object, so contents are visited
        // nearest first and contents[0] is the one directly before it; entries that are not paths
        // stay in the list.
        while (iterator.hasPrevious()) {
            Content content = iterator.previous();
            if (content instanceof PathContent) {
                contents.add((PathContent) content);
                // The absorbed entry is taken out of the caller's list and is held only in
                // contents from here on.
                iterator.remove();
            }
        }
    }

    @TargetApi(19)
    public final void applyPathOp(Path.Op op) {
        remainderPath.reset();
        firstPath.reset();
        // Index 0 is skipped here and becomes firstPath below. At least one absorbed content is
        // required, because get(0) throws IndexOutOfBoundsException on an empty list.
        for (int i = contents.size() - 1; i >= 1; i--) {
            PathContent content = contents.get(i);
            if (content instanceof ContentGroup) {
                ContentGroup contentGroup = (ContentGroup) content;
                List<PathContent> pathList = contentGroup.getPathContents();
                for (int j = pathList.size() - 1; j >= 0; j--) {
                    Path path = pathList.get(j).getPath();
                    TransformKeyframeAnimation transformAnimation = contentGroup.transform;
                    if (transformAnimation != null) {
                        // Path.transform rewrites the child's Path in place before it is appended.
                        path.transform(transformAnimation.getMatrix());
                    } else {
                        Matrix matrix = contentGroup.matrix;
                        // A reset matrix is the identity, so this transform leaves the path
                        // unchanged.
                        matrix.reset();
                        path.transform(matrix);
                    }
                    remainderPath.addPath(path);
                }
            } else {
                remainderPath.addPath(content.getPath());
            }
        }

        PathContent content = contents.get(0);
        if (content instanceof ContentGroup) {
            ContentGroup contentGroup = (ContentGroup) content;
            List<PathContent> pathList = contentGroup.getPathContents();
            for (int j = 0; j < pathList.size(); j++) {
                Path path = pathList.get(j).getPath();
                TransformKeyframeAnimation transformAnimation = contentGroup.transform;
                if (transformAnimation != null) {
                    path.transform(transformAnimation.getMatrix());
                } else {
                    Matrix matrix = contentGroup.matrix;
                    matrix.reset();
                    path.transform(matrix);
                }
                firstPath.addPath(path);
            }
        } else {
            // set copies the single path into firstPath instead of appending its parts.
            firstPath.set(content.getPath());
        }
        // The result is written into path, with firstPath as the first operand and remainderPath
        // as the second.
        path.op(firstPath, remainderPath, op);
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).setContents(contentsBefore, contentsAfter);
        }
    }

    @Override
    public final Path getPath() {
        path.reset();
        switch (mergePaths.a) {
            case Merge:
                for (int i = 0; i < contents.size(); i++) {
                    path.addPath(contents.get(i).getPath());
                }
                break;
            case Add:
                applyPathOp(Path.Op.UNION);
                break;
            case Subtract:
                // REVERSE_DIFFERENCE subtracts the first operand from the second: with contents
                // [A, B, C], the result is the combined C and B paths minus A.
                applyPathOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case Intersect:
                applyPathOp(Path.Op.INTERSECT);
                break;
            case ExcludeIntersections:
                applyPathOp(Path.Op.XOR);
                break;
        }
        return path;
    }
}

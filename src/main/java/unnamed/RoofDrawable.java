/*
 * Draws a downward-pointing arrow: the head spans the full width across the lower half of the
 * bounds, and a central stem runs up to the top edge. The outline is cached in a Path and filled
 * with the inherited paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public final class RoofDrawable extends PaintedDrawable {
    /**
     * Records the size the path was last built for. Because both start at 0, bounds of size zero
     * never build a path and draw nothing.
     */
    public int cachedHeight = 0;
    public int cachedWidth = 0;
    public final Path path = new Path();

    public RoofDrawable() {
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The path is rebuilt only when the bounds change.
        if (this.cachedWidth != width || this.cachedHeight != height) {
            // The stroke scales with width at a ratio of 30/225 using integer division. For
            // example, width 225 gives 30, and width 100 gives 13.
            int stroke = width * 30 / 225;
            this.path.reset();
            Path path2 = this.path;
            float centerX = ((float) width) / 2.0f;
            float bottom = (float) height;
            path2.moveTo(centerX, bottom);
            float midY = bottom / 2.0f;
            this.path.lineTo(0.0f, midY);
            // The offset (stroke·0.7071, −stroke·0.7071) is a step of length stroke at 45 degrees,
            // up and to the right of the left tip.
            float armY = midY - (((float) stroke) * 0.70710677f);
            this.path.lineTo(((float) stroke) * 0.70710677f, armY);
            float halfStroke = ((float) stroke) / 2.0f;
            float stemLeft = centerX - halfStroke;
            // stemBottom sits stroke/0.7071 plus half a stroke above the bottom edge. For example,
            // height 225 with stroke 30 gives 225 − 42.43 − 15 ≈ 167.6.
            float stemBottom = (bottom - (((float) stroke) / 0.70710677f)) - halfStroke;
            this.path.lineTo(stemLeft, stemBottom);
            this.path.lineTo(stemLeft, 0.0f);
            float stemRight = centerX + halfStroke;
            this.path.lineTo(stemRight, 0.0f);
            this.path.lineTo(stemRight, stemBottom);
            this.path.lineTo(((float) width) - (((float) stroke) * 0.70710677f), armY);
            this.path.lineTo((float) width, midY);
            this.path.close();
            this.cachedWidth = width;
            this.cachedHeight = height;
        }
        // paint is the field inherited from PaintedDrawable, not one declared in this class.
        canvas.drawPath(this.path, paint);
    }
}

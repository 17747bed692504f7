/*
 * Render content that draws itself onto a canvas under a matrix and maps its bounds through a
 * matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface CanvasDrawable extends RenderContent {
    void draw(Canvas canvas, Matrix matrix, int i);

    void transformBounds(RectF rectF, Matrix matrix);
}

/*
 * A Layer that can draw itself with a matrix and alpha and report its bounds into a RectF.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface RenderableLayer extends Layer {


    void draw(Canvas canvas, Matrix matrix, int alpha);

    void updateBounds(RectF rectF, Matrix matrix, boolean applyParents);
}

package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * Fills an arrow pointing down: a V whose tip is at bottom centre, joined to a vertical stem that
 * reaches the top edge.
 */
public final class RoofDrawable extends PaintedDrawable {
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
            // Stroke width is 30/225 of the width, using integer division: a width of 225 gives
            // 30, and a width of 100 gives 13.
            int stroke = width * 30 / 225;
            this.path.reset();
            Path path2 = this.path;
            float f = ((float) width) / 2.0f;
            float f2 = (float) height;
            path2.moveTo(f, f2);
            float f3 = f2 / 2.0f;
            this.path.lineTo(0.0f, f3);
            // 0.70710677 is cos 45°, so the arm thickness is measured along the 45° diagonal.
            float f4 = f3 - (((float) stroke) * 0.70710677f);
            this.path.lineTo(((float) stroke) * 0.70710677f, f4);
            float f5 = ((float) stroke) / 2.0f;
            float f6 = f - f5;
            // The stem stops where the inner edges of the arms meet, one diagonal stroke plus half
            // a stroke above the bottom.
            float f7 = (f2 - (((float) stroke) / 0.70710677f)) - f5;
            this.path.lineTo(f6, f7);
            this.path.lineTo(f6, 0.0f);
            float f8 = f + f5;
            this.path.lineTo(f8, 0.0f);
            this.path.lineTo(f8, f7);
            this.path.lineTo(((float) width) - (((float) stroke) * 0.70710677f), f4);
            this.path.lineTo((float) width, f3);
            this.path.close();
            this.cachedWidth = width;
            this.cachedHeight = height;
        }
        canvas.drawPath(this.path, paint);
    }
}

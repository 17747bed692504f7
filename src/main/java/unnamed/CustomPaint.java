/*
 * Declares an empty final subclass of android.graphics.Paint that adds no behavior of its own.
 */
package unnamed;

import android.graphics.Paint;

public final class CustomPaint extends Paint {
}

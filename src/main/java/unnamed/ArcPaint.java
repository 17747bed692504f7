package unnamed;

import android.graphics.Paint;

/**
 * The paint of an arc progress view's background ring; its owner sets the stroke.
 */
public final class ArcPaint extends Paint {
}

package unnamed;

import android.graphics.Paint;

/**
 * The paint of an arc progress view's progress track; its owner sets the stroke.
 */
public final class TrackPaint extends Paint {
}

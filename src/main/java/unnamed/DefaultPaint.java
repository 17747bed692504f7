/*
 * A Paint subclass that adds nothing, created through the default Paint constructor.
 */
package unnamed;

import android.graphics.Paint;

public final class DefaultPaint extends Paint {}

/*
 * PorterDuff color filter subclass that passes its color and mode straight through.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int i, PorterDuff.Mode mode) {
        super(i, mode);
    }
}

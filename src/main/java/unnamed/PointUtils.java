/*
 * Static float and point helpers: integer floor modulo, clamping, interpolation, point addition,
 * and appending a matched filter state to a list.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.FloatRange;

import java.util.ArrayList;

public final class PointUtils {

    public static final PointF TEMP_POINT = new PointF();

    /**
     * Truncates both arguments to int and returns a result with the divisor's sign. For -7 and 3
     * the quotient is -2, the signs differ and a remainder exists, so adjust becomes 1, and -7 - 3
     * * (-3) = 2. A divisor that truncates to 0 throws ArithmeticException.
     */
    public static int floorMod(final float dividend, final float divisor) {
        final int dividendInt = (int)dividend;
        final int divisorInt = (int)divisor;
        final int quotient = dividendInt / divisorInt;
        final int noAdjust = 0;
        int sameSign;
        if ((dividendInt ^ divisorInt) >= 0) {
            sameSign = 1;
        }
        else {
            sameSign = 0;
        }
        int adjust = noAdjust;
        if (sameSign == 0) {
            adjust = noAdjust;
            if (dividendInt % divisorInt != 0) {
                adjust = 1;
            }
        }
        return dividendInt - divisorInt * (quotient - adjust);
    }

    public static float clamp(final float value, final float min, final float max) {
        // If min is greater than max, min is returned.
        return Math.max(min, Math.min(max, value));
    }

    public static float lerp(final float start, final float end, @FloatRange(from = 0.0, to = 1.0) final float fraction) {
        return ColorInterpolator.mix(end, start, fraction, start);
    }

    public static PointF add(final PointF first, final PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    public static void addIfMatch(final FilterState filterState, final int depth, final ArrayList<FilterState> list, final FilterState parentState, final FilterItem filterItem) {
        // Acts only when filterState matches the item's name at this depth. A state built from
        // parentState gets the name added, and a state built from that one takes the item as its
        // element and is appended to the list.
        if (filterState.matches(depth, filterItem.getName())) {
            final String name = filterItem.getName();
            // Throws NullPointerException at this point if parentState is null.
            parentState.getClass();
            final FilterState childState = new FilterState(parentState);
            childState.names.add(name);
            final FilterState resolvedState = new FilterState(childState);
            resolvedState.element = filterItem;
            list.add(resolvedState);
        }
    }
}

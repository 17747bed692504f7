/*
 * Converts dp to pixels with the application's display density, truncating the product toward
 * zero.
 */
package unnamed;

public final class DensityUtils
{
    @Deprecated
    public static int dpToPx(final float n) {
        return (int)(n * AppGlobals.application.getResources().getDisplayMetrics().density);
    }
}

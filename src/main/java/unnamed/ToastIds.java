/*
 * Holds one int id constant, set in a static initializer, so javac does not inline it into
 * callers.
 */
package unnamed;

public final class ToastIds {
    public static final int ytktoast_hover;

    static {
        ytktoast_hover = 2131166128;
    }
}

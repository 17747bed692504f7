/*
 * Function over a DynamicScheme that calls one of two MaterialDynamicColors methods on the stored
 * colors instance, chosen by mode.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper3 implements Function {
    public final int mode;
    public final MaterialDynamicColors colors;

    public DynamicColorMapper3(MaterialDynamicColors colors, int mode) {
        this.mode = mode;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object input) {
        // Mode 0 selects i0; every other value, negative ones included, selects X1. An input that
        // is not a DynamicScheme throws ClassCastException.
        switch (mode) {
            case 0:
                return MaterialDynamicColors.i0(colors, (DynamicScheme) input);
            default:
                return MaterialDynamicColors.X1(colors, (DynamicScheme) input);
        }
    }
}

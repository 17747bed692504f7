/*
 * Function that maps a DynamicScheme to one of four MaterialDynamicColors entries. The selector is
 * fixed at construction, so one class can serve as four different lookups.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction6 implements Function {
    public final int selector;

    public DynamicColorFunction6(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        int selector = this.selector;
        // The input must be a DynamicScheme; any other object throws ClassCastException here.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // Selectors 0, 1 and 2 pick fixed entries. Every other value, including negatives and 3 or
        // more, falls through to the default.
        switch (selector) {
            case 0:
                return MaterialDynamicColors.n1(dynamicScheme);
            case 1:
                return MaterialDynamicColors.T1(dynamicScheme);
            case 2:
                return MaterialDynamicColors.G1(dynamicScheme);
            default:
                return MaterialDynamicColors.h1(dynamicScheme);
        }
    }
}

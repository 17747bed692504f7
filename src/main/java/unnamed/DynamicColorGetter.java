/*
 * Function that maps a DynamicScheme to one of four MaterialDynamicColors results, chosen by a
 * selector fixed at construction.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorGetter implements Function {

    public final int selector;


    public DynamicColorGetter(int i) {
        this.selector = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.selector;
        // Any input that is not a DynamicScheme throws ClassCastException.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i) {
            case 0:
                return MaterialDynamicColors.n(dynamicScheme);
            case 1:
                return MaterialDynamicColors.W0(dynamicScheme);
            case 2:
                return MaterialDynamicColors.t(dynamicScheme);
            // Every selector other than 0, 1 or 2, negatives included, takes this branch.
            default:
                return MaterialDynamicColors.l0(dynamicScheme);
        }
    }
}

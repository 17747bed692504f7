/*
 * Function that maps a DynamicScheme through one of two static MaterialDynamicColors methods,
 * picked by the mode fixed at construction.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeFunction2 implements Function {
    public final int mode;

    public DynamicSchemeFunction2(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        int mode$ = this.mode;
        DynamicScheme scheme = (DynamicScheme) input;
        // Mode 0 calls s1 and any other mode calls O0. For other input types, the cast above
        // throws ClassCastException before the switch.
        switch (mode$) {
            case 0:
                return MaterialDynamicColors.s1(scheme);
            default:
                return MaterialDynamicColors.O0(scheme);
        }
    }
}
